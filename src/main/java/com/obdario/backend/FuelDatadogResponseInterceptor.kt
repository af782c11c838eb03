/*
 * Acts as a Fuel response interceptor that stops the RUM resource started for a request, found
 * through its DataDogHolder tag. The response status, content length and trace context are
 * attached to it. Responses whose request has no tag skip Datadog and are only passed along.
 */
package com.obdario.backend

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumResourceKind
import com.obdario.service.RemoteConfService
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import io.opentracing.util.GlobalTracer

object FuelDatadogResponseInterceptor : ((Request, Response) -> Response) -> ((Request, Response) -> Response) {
    /**
     * Read once, when this object is first initialised.
     */
    private val rumRulePsr = RemoteConfService.getDatadogRumAttribute()

    override fun invoke(next: (Request, Response) -> Response): (Request, Response) -> Response {
        return { request, response ->
            val dataDogHolder = request.getTag(DataDogHolder::class)
            if(dataDogHolder != null) {
                //we need to get active dd span for this tracing
                val span = GlobalTracer.get().activeSpan()
                // Trace and span ids are null when no span is active, and the kind is always
                // OTHER.
                GlobalRumMonitor.get().stopResource(dataDogHolder.requestId, response.statusCode, response.contentLength, RumResourceKind.OTHER,
                    mapOf(
                        "_dd.trace_id" to span?.context()?.toTraceId(),
                        "_dd.span_id" to span?.context()?.toSpanId(),
                        "_dd.rule_psr" to rumRulePsr
                    )
                )
            }
            next(request, response)
        }
    }
}
