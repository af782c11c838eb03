package com.obdario.backend

import com.obdario.data.common.remote.BackendError

//TODO remove generics if they are not used.
data class RequestStatus<out RESPONSE_TYPE>(var operation: Operation, var url: String, var method: String, var statusCode: Int = -1, var t: Throwable? = null, var error: BackendError? = null, val response: RESPONSE_TYPE? = null, var extraData: HashMap<*, *>, var json: String? = null) {
    /**
     * The empty companion lets extension functions be declared on RequestStatus.Companion.
     */
    companion object
}

val RequestStatus<*>.isSuccess: Boolean get() = error == null && t == null && response != null

val RequestStatus<*>.isClientError: Boolean get() = statusCode in 400..499

fun <T> RequestStatus.Companion.success(response: T, operation: Operation, url: String, method: String) =
    RequestStatus(operation, url, method, response = response, extraData = HashMap<String, String>())

fun <T> RequestStatus.Companion.error(error: BackendError, operation: Operation, url: String, method: String) =
    RequestStatus<T>(operation, url, method, error = error, extraData = HashMap<String, String>())

fun <T> RequestStatus.Companion.error(statusCode: Int, operation: Operation, url: String, method: String) =
    RequestStatus<T>(operation, url, method, statusCode, extraData = HashMap<String, String>())

fun <T> RequestStatus.Companion.caughtException(t: Throwable, operation: Operation, url: String, method: String) =
    RequestStatus<T>(operation, url, method, t = t, extraData = HashMap<String, String>())
