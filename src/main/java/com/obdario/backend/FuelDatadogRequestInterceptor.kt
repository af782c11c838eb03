/*
 * Acts as a Fuel request interceptor that, while a Datadog RUM monitor is registered, starts a RUM
 * resource for each outgoing request. It then tags the request with that resource key, so the
 * response interceptor can stop the same resource. With no registered monitor, requests pass
 * through untouched.
 */
package com.obdario.backend

import com.datadog.android.rum.GlobalRumMonitor
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import java.net.URL

object FuelDatadogRequestInterceptor : ((Request) -> Request) -> ((Request) -> Request) {
    /**
     * build an identifier for a request; this must reproducibly return the same key for the
     * startResource and stopResource action calls
     */
    private fun identifyRequest(request: Request): String {
        val method: Method = request.method
        val url: URL = request.url
        val body: String? = request.body.toString()
        if (body == null) {
            return "$method•$url"
        } else {
            val contentType = request.header("Content-Type")
            val contentLen = body.length
            return if (contentType == null && contentLen == 0) "$method•$url" else "$method•$url•$contentLen•$contentType"
        }
    }

    override fun invoke(next: (Request) -> Request): (Request) -> Request {
        return {
            if(!GlobalRumMonitor.isRegistered()){
                next(it)
            } else {
                val url = it.url.toString()
                val method = it.method
                val key = identifyRequest(it)
                GlobalRumMonitor.get().startResource(key, method.toString(), url)
                // The response interceptor reads this tag back by its class to get the key.
                it.tag(DataDogHolder(key))
                next(it)
            }
        }
    }
}
