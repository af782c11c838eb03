/*
 * Downloads the customer service contact info for one language as raw response bytes, using a Fuel
 * GET request on the IO dispatcher. The request carries the mobile backend headers built for
 * Operation.PROFILE. Every failure comes back as null, whether it is an unsuccessful response or a
 * thrown error.
 */
package com.obdario.data.customer_support.repo

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.logger.Log
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.withContext

class CustomerSupportRemote(
    internal val headersProvider: HeadersProvider = HeadersProvider.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) {
    suspend fun fetchContactInfo(langCode: String): ByteArray? {
        return withContext(dispatcherProvider.io()) {
            try {
                // The language goes in as the locale query parameter, so "de" requests ?locale=de.
                val params = mutableListOf<Pair<String, String>>().apply {
                    add("locale" to langCode)
                }
                // response() gives a Triple of request, response and result; only the result is
                // kept.
                val (_, _, result) = Configuration.CUSTOMER_SERVICE_INFO_URL.httpGet(params)
                    .header(headersProvider.generateMobileBackendHeaders(Operation.PROFILE))
                    .response()
                // component1 returns the body bytes on success and null on a failed result, so an
                // HTTP error returns null without throwing.
                return@withContext result.component1()
            } catch (e: Throwable) {
                Log.e("Failed to fetch customer service info", e)
                FirebaseGA4Analytics.trackException(e)
            }
            return@withContext null
        }
    }
}
