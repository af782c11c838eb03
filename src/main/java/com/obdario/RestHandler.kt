/*
 * Dispatches a finished request: onSuccess gets the non-null response when isSuccess holds, and
 * onError gets the whole status otherwise.
 */
package com.obdario

abstract class RestHandler<RESPONSE_TYPE> {

    fun onRequestFinalStatus(finalRequestStatus: RequestStatus<RESPONSE_TYPE>) {
        if (finalRequestStatus.isSuccess) {
            onSuccess(finalRequestStatus.response!!)
        } else {
            onError(finalRequestStatus)
        }
    }

    abstract fun onSuccess(response: RESPONSE_TYPE)

    abstract fun onError(requestStatus: RequestStatus<RESPONSE_TYPE>)
}
