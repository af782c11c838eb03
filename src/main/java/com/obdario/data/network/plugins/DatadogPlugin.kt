/*
 * Reports each HTTP call made through this Ktor client to Datadog RUM as a resource. install adds
 * an HttpSend interceptor that calls handleRequest before sending and then, once the call finishes
 * or fails, calls handleResponse or handleException with the key that handleRequest returned. Both
 * stop paths attach the active tracer span's trace and span ids and an attribute from
 * RemoteConfService. handleRequest returns a null key when no RUM monitor is registered, and both
 * stop paths then do nothing.
 */
package com.obdario.data.network.plugins

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumResourceKind
import com.obdario.service.RemoteConfService
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.contentLength
import io.ktor.util.AttributeKey
import io.opentracing.util.GlobalTracer

class DatadogPlugin {

    /**
     * Builds the resource key by joining the method and URL with "•". It appends the body length
     * and Content-Type only when the body's string form is not empty: a 12-character body of type
     * application/json gives method•url•12•application/json. Requests that match on all of these
     * fields get the same key.
     */
    private fun identifyRequest(request: HttpRequestBuilder): String {
        val method = request.method
        val url = request.url
        val body = request.body.toString()
        if (body.isEmpty()) {
            return "$method•$url"
        }
        val contentType = request.headers["Content-Type"]
        val contentLength = body.length
        if (contentType == null && contentLength == 0) {
            return "$method•$url"
        }
        return "$method•$url•$contentLength•$contentType"
    }

    /**
     * Returns the key so the interceptor can hand the same value to the matching stop call. The
     * key is null when RUM is not registered.
     */
    internal fun handleRequest(request: HttpRequestBuilder): String? {
        if (GlobalRumMonitor.isRegistered()) {
            val url = request.url.toString()
            val httpMethod = request.method
            val requestId = identifyRequest(request)
            GlobalRumMonitor.get().startResource(requestId, httpMethod.toString(), url)
            return requestId
        }
        return null
    }

    internal fun handleResponse(requestId: String?, statusCode: Int?, contentLength: Long?) {
        if (requestId != null) {
            // activeSpan() can be null, in which case the trace and span id entries are null.
            val span = GlobalTracer.get().activeSpan()
            GlobalRumMonitor.get().stopResource(
                requestId,
                statusCode,
                contentLength,
                RumResourceKind.OTHER,
                mapOf(
                    "_dd.trace_id" to span?.context()
                        ?.toTraceId(),
                    "_dd.span_id" to span?.context()
                        ?.toSpanId(),
                    "_dd.rule_psr" to RemoteConfService.getDatadogRumAttribute()
                )
            )
        }
    }

    /**
     * Stops the resource as a NETWORK-source error. From the interceptor, statusCode is always the
     * -1 value meaning no response arrived.
     */
    internal fun handleException(requestId: String?, statusCode: Int) {
        if (requestId != null) {
            val span = GlobalTracer.get().activeSpan()
            GlobalRumMonitor.get().stopResourceWithError(
                requestId,
                statusCode,
                "Datadog interceptor exception",
                RumErrorSource.NETWORK,
                Throwable("Datadog interceptor exception"),
                mapOf(
                    "_dd.trace_id" to span?.context()
                        ?.toTraceId(),
                    "_dd.span_id" to span?.context()
                        ?.toSpanId(),
                    "_dd.rule_psr" to RemoteConfService.getDatadogRumAttribute()
                )
            )
        }
    }

    companion object Plugin : HttpClientPlugin<DatadogPlugin, DatadogPlugin> {
        override val key = AttributeKey<DatadogPlugin>("DatadogPlugin")
        override fun prepare(block: DatadogPlugin.() -> Unit): DatadogPlugin {
            return DatadogPlugin()
        }

        override fun install(plugin: DatadogPlugin, scope: HttpClient) {
            // scope.plugin fails if HttpSend is not installed on this client.
            val httpSend = scope.plugin(HttpSend)
            httpSend.intercept { request ->
                val requestId = plugin.handleRequest(request)
                // -1 means no response status was received
                var status = -1
                var length: Long? = null
                try {
                    val response = execute(request)
                    status = response.response.status.value?:-1
                    length = response.response.contentLength()
                    response
                } finally {
                    // status is only set after execute returns, so it is still -1 exactly when
                    // sending or reading the status threw. The finally block reports the resource
                    // before that exception propagates to the caller.
                    if (status == -1) {
                        plugin.handleException(requestId, status)
                    } else {
                        plugin.handleResponse(requestId, status, length)
                    }
                }
            }
        }
    }
}
