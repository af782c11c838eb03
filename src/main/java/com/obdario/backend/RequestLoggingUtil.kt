package com.obdario.backend

import com.obdario.logger.Log

/**
 * Logs the backend calls that failed.
 */
object RequestLoggingUtil {

    fun logBackendFailure(status: RequestStatus<*>) {
        Log.w("${status.operation} ${status.method} ${status.url} failed: status ${status.statusCode}, error ${status.error}, ${status.t ?: ""}")
    }
}
