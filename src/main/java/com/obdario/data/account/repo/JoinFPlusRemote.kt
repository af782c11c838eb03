/*
 * Posts a join request to the configured account endpoint and returns the parsed response and any
 * request error as a pair. The payload gets a default locale when blank, is JSON-encoded and sent
 * with backend headers on the IO dispatcher. The companion keeps one lazily created shared
 * instance.
 */
package com.obdario.data.account.repo

import com.obdario.Configuration
import com.obdario.backend.Operation
import com.obdario.data.account.join.JoinPayload
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.model.JoinResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class JoinFPlusRemote internal constructor(
    private val headersProvider: HeadersProvider = HeadersProvider.getInstance()
) {
    suspend fun joinObdarioPlus(payload: JoinPayload): Pair<JoinResponse?, FuelError?> {
        val url = Configuration.obdarioAccountJoinUrl()
        // A blank locale, whether empty or whitespace-only, is replaced with a fixed default; any
        // other value passes through unchanged.
        val payloadWithDefaultLocale =
            if (payload.locale.isBlank()) payload.copy(locale = "en_FI") else payload

        val (_, _, result) = withContext(Dispatchers.IO) {
            Fuel.post(url)
                .header(
                    headersProvider.generateMobileBackendHeaders(
                        operation = Operation.JOIN_OBDARIO_PLUS,
                    )
                )
                .body(
                    defaultJsonFormat.encodeToJsonString(
                        payloadWithDefaultLocale
                    )
                )
                .awaitObjectResponseResultWithLogs(JoinResponse.Deserializer())
        }
        // Fuel's Result fills either the value or the error, so callers check which side of the
        // pair is non-null.
        val (response, error) = result
        return Pair(response, error)
    }

    companion object {
        @Volatile
        private var instance: JoinFPlusRemote? = null

        /**
         * Double-checked locking: the second check inside the lock stops two racing threads from
         * creating two instances. The headersProvider argument only matters on the first call.
         */
        fun getInstance(headersProvider: HeadersProvider = HeadersProvider.getInstance()) =
            instance ?: synchronized(this) {
                instance ?: JoinFPlusRemote(headersProvider).also {
                    instance = it
                }
            }
    }
}
