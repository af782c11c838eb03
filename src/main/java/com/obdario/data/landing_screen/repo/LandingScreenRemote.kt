/*
 * Fetches the landing screen for a locale through a Ktor typed resource and wraps the call in
 * safeApiCall, returning a result that callers map and unwrap with valueOrNull.
 */
package com.obdario.data.landing_screen.repo

import com.obdario.data.safeApiCall
import com.obdario.data.landing_screen.model.GetLandingScreenResponse
import com.obdario.data.network.resources.MobileAppResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection.
 */
@Factory
class LandingScreenRemote(
    private val httpClient: HttpClient
) {

    // Fetches landing screen details from the backend based on locale
    suspend fun getLandingScreen(locale: String) =
        safeApiCall {
            // The locale travels inside the LandingScreen resource, and the response body is
            // decoded into GetLandingScreenResponse.
            httpClient.get(MobileAppResource.Service.LandingScreen(locale = locale))
                .body<GetLandingScreenResponse>()
        }
}
