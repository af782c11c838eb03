/*
 * Logs the outcome of backend calls. logBackendPerformance chooses the success or failure path
 * from a response, and each path writes one multi-line log entry with the operation, URL, HTTP
 * method and status code. Failures also log the error message and the raw response body. The
 * byte-array overload decodes the body as UTF-8 and forwards to the string overload.
 */
package com.obdario

import com.obdario.Util.Log
import com.obdario.backend.BackendError
import com.obdario.backend.Operation
import com.github.kittinunf.fuel.core.Response
import org.joda.time.DateTime
import java.nio.charset.Charset

object BackendPerformanceTracking {
    @JvmStatic
    fun logBackendPerformance(success: Boolean, requestTime: DateTime, response: Response, operation: Operation, httpMethod: String = "GET", error: Throwable? = null, data: String? = null) {
        if (success) {
            trackPerformance(requestTime, operation, response.url.toExternalForm(), httpMethod, response.statusCode)
        } else {
            trackPerformanceFail(response.statusCode, error, data, null, operation, response.url.toExternalForm(), httpMethod, requestTime)
        }
    }

    @JvmStatic
    fun trackPerformance(start: DateTime, operation: Operation, url: String, httpMethod: String, statusCode: Int, extra: String? = null) {
        Log.i(
            "\n"
                    + "            Backend SUCCESS for " + operation + "\n"
                    + "            URL: " + url + "\n"
                    + "            HTTP: " + httpMethod + "\n"
                    + "            statusCode:" + statusCode
        )
    }

    @JvmStatic
    fun trackPerformanceFail(statusCode: Int, error: Throwable?, data: ByteArray?, operation: Operation, url: String, httpMethod: String, start: DateTime)=
        trackPerformanceFail(statusCode, error, data?.let { String(it, Charset.forName("UTF-8")) }, null, operation, url,httpMethod, start)

    @JvmStatic
    fun trackPerformanceFail(statusCode: Int, error: Throwable?, data: String?, backendError: BackendError?, operation: Operation, url: String, httpMethod: String, start: DateTime) {
        Log.e(
            "\n"
                    + "            Backend ERROR for " + operation + "\n"
                    + "            URL: " + url + "\n"
                    + "            HTTP: " + httpMethod + "\n"
                    + "            statusCode: " + statusCode + "\n"
                    + "            error:" + (error?.message ?: "NULL") + "\n"
                    + "            raw response data: " + data
        )
    }
}
