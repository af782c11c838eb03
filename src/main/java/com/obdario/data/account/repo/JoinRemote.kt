/*
 * Posts a join request to the account backend and returns its outcome. The payload gets a default
 * locale when blank. It is encoded to JSON and sent with the mobile backend headers for the join
 * operation, all on the IO dispatcher. The parsed JoinResponse or the FuelError comes back as a
 * pair. If encoding fails, the error is logged, reported to analytics and rethrown, so the caller
 * gets an exception rather than a pair.
 */
package com.obdario.data.account.repo

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.account.join.JoinPayload
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.logger.Log
import com.obdario.model.JoinResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class JoinRemote(private val headersProvider: HeadersProvider = HeadersProvider.getInstance()) {
    suspend fun joinObdarioPlus(payload: JoinPayload): Pair<JoinResponse?, FuelError?> {
        val operation = Operation.JOIN_OBDARIO_PLUS
        val url = Configuration.obdarioAccountJoinUrl()
        // The backend needs a locale; fall back to English (Finland) when none is given.
        val payloadWithLocale = payload.copy(
            locale = payload.locale.ifBlank { "en_FI" }
        )
        // Only the Result is kept; the request and the raw response are dropped.
        val (_, _, fuelResult) = withContext(Dispatchers.IO) {
            Fuel.post(url)
                .header(headersProvider.generateMobileBackendHeaders(operation))
                .body(
                    try {
                        defaultJsonFormat.encodeToString(JoinPayload.serializer(), payloadWithLocale)
                    } catch (e: Throwable) {
                        Log.e("JSON encodeToJsonString failed", e)
                        FirebaseGA4Analytics.trackException(e)
                        throw e
                    }
                )
                .awaitObjectResponseResultWithLogs(JoinResponse.Deserializer())
        }
        // A success gives (response, null) and a failure gives (null, error).
        return Pair(fuelResult.component1(), fuelResult.component2())
    }

    companion object
}
