/*
 * Holds the outcome of one backend request: operation, URL, method, status code, failure details,
 * typed response and raw JSON. Helpers classify the status code, retype a status without its
 * response and mark a missing-token failure.
 */
package com.obdario

import com.obdario.backend.BackendError
import com.obdario.backend.Operation

import java.util.HashMap

import org.joda.time.DateTime

data class RequestStatus<RESPONSE_TYPE>(
    val operation: Operation,
    val url: String,
    val method: String,
    val statusCode: Int = 0,
    val t: Throwable? = null,
    val error: BackendError? = null,
    val response: RESPONSE_TYPE? = null,
    private val extraData: HashMap<String, String> = HashMap<String, String>(),
    val start: DateTime = DateTime.now(),
    val json: String? = null
) {

    /**
     * This is computed once at construction. It is true only with a response and neither an error
     * nor a throwable.
     */
    val isSuccess: Boolean = error == null && response != null && t == null

    fun <T> copyAndChangeType(): RequestStatus<T> {
        // The response is dropped because it cannot become a T, so the copy's isSuccess is always
        // false.
        return RequestStatus(operation, url, method, statusCode, t, error, null, extraData, start, json)
    }

    val isLoginOperation: Boolean
        get() = operation == Operation.LOGIN

    val isServerError: Boolean
        get() = statusCode >= 500 && statusCode < 600

    val isClientError: Boolean
        get() = statusCode >= 400 && statusCode < 500

    fun updateNoTokenError(): RequestStatus<RESPONSE_TYPE> {
        return copy(statusCode = 800, t = RuntimeException("Not logged in"), error = BackendError.NO_TOKEN)
    }

    companion object {
        fun <RESPONSE_TYPE> forError(operation: Operation, statusCode: Int, t: Throwable?, error: BackendError?): RequestStatus<RESPONSE_TYPE> {
            return RequestStatus(operation, "?", "?", statusCode, t, error)
        }
    }

}
