package com.obdario.backend

import com.obdario.data.common.remote.BackendError

//TODO remove generics if they are not used.
data class RequestStatus<out RESPONSE_TYPE>(var operation: Operation, var url: String, var method: String, var statusCode: Int = -1, var t: Throwable? = null, var error: BackendError? = null, var response: Any? = null, var extraData: HashMap<*, *>, var json: String? = null) {
    /**
     * The empty companion lets extension functions be declared on RequestStatus.Companion.
     */
    companion object
}
