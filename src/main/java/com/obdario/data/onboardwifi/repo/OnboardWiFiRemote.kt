/*
 * Wraps HTTP calls to the in-flight portal and a device whitelist service, made with Fuel
 * coroutines, and turns their outcomes into booleans or login links. getLinkForNordicSkyLogin is
 * the main path: with no token it returns the guest link, and with one it stores the token in the
 * vault through saveDataToVault and builds the link from the token that comes back. Every URL goes
 * through Configuration.backendUrl.
 */
package com.obdario.data.onboardwifi.repo

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.onboardwifi.model.NordicSkySaveToVaultResponse
import com.obdario.data.onboardwifi.model.VaultDataParams
import com.obdario.data.onboardwifi.model.VaultDataRequest
import com.obdario.logger.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitByteArray
import com.github.kittinunf.fuel.httpGet
import java.net.UnknownHostException

class OnboardWiFiRemote(
    private val configuration: Configuration = com.obdario.Configuration,
    private val headersProvider: HeadersProvider = HeadersProvider.getInstance()
) {
    private val whitelistUrl = Configuration.backendUrl("http://api.airpana.com/inflight/services/exconnect/v1/enable_device_for_whitelist")

    /**
     * Throws in three cases: body encoding fails (logged and tracked first), the request fails, or
     * no decoded data arrives. Callers must catch.
     */
    private suspend fun saveDataToVault(
        token: String,
        vaultDataParams: VaultDataParams?
    ): NordicSkySaveToVaultResponse {
        val vaultDataRequest = VaultDataRequest(token, "/internet", vaultDataParams)
        val body = try {
            defaultJsonFormat.encodeToString(VaultDataRequest.serializer(), vaultDataRequest)
        } catch (e: Throwable) {
            Log.e("JSON encodeToJsonString failed", e)
            FirebaseGA4Analytics.trackException(e)
            throw e
        }
        val request = Fuel.post(Configuration.backendUrl("https://www.inflight-portal.example/api/vault/100"))
            .body(body)
            .header(headersProvider.generateHeadersForNordicSkyVault())

        val (_, _, result) = request.awaitObjectResponseResultWithLogs<NordicSkySaveToVaultResponse>()
        val (data, error) = result
        // Rethrowing the wrapped exception lets getLinkForNordicSkyLogin's catch receive the real
        // cause.
        error?.let { throw it.exception }
        return data ?: throw IllegalStateException("Something went wrong")
    }

    suspend fun canReachNordicSkyEndpoint(): Boolean {
        val url = Configuration.backendUrl("https://www.inflight-portal.example/#/from-mobile/${"guestUser"}?utm_source=example_mobile_app")
        val request = url.httpGet().header(headersProvider.generateHeadersForNordicSkyVault())
        // The response type is decoded only so the request can be awaited. Its content is never
        // read, and an error status or an undecodable body still returns true.
        val (_, _, result) = request.awaitObjectResponseResultWithLogs<NordicSkySaveToVaultResponse>()
        // Only an unresolvable host counts as unreachable
        val error = result.component2() ?: return true
        return error.exception !is UnknownHostException
    }

    /**
     * Succeeds whenever the GET completes. The body is read and discarded, and any Throwable is
     * logged and mapped to false.
     */
    suspend fun whitelistDevice(): Boolean {
        return try {
            val request = whitelistUrl.httpGet()
            request.awaitByteArray()
            true
        } catch (e: Throwable) {
            Log.e("WhiteListingFailed", e)
            false
        }
    }

    /**
     * Null means the vault call failed, which differs from a null authToken, which gives the guest
     * link. Only Exception subclasses are caught, so other Throwables propagate.
     */
    suspend fun getLinkForNordicSkyLogin(authToken: String?, vaultDataParams: VaultDataParams?): String? {
        val response = authToken ?: return Configuration.backendUrl("https://www.inflight-portal.example/#/from-mobile/${"guestUser"}?utm_source=example_mobile_app")
        try {
            val apiResponse = saveDataToVault(response, vaultDataParams)
            return Configuration.backendUrl("https://www.inflight-portal.example/#/from-mobile/${apiResponse.token}?utm_source=example_mobile_app")
        } catch (ex: Exception) {
            FirebaseGA4Analytics.trackException(ex)
            return null
        }
    }
}
