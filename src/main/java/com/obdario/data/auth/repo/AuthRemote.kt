/*
 * Wraps the authentication network calls, each one sent through one of three injected HTTP
 * clients. casLogout posts to a URL the caller supplies and reduces the outcome to a Boolean,
 * logging any failure instead of throwing. getAccessToken and exchangeRefreshToken post different
 * bodies to the same access-token resource inside safeApiCall. validateToken fetches a profile for
 * a token as plain text, and tryRefreshToken passes the public client to TokenRefreshHandler.
 */
package com.obdario.data.auth.repo

import com.obdario.Configuration
import com.obdario.data.safeApiCall
import com.obdario.data.auth.model.GetAccessTokenRequest
import com.obdario.data.auth.model.GetAccessTokenResponse
import com.obdario.data.auth.model.RefreshAccessTokenRequest
import com.obdario.data.network.TokenRefreshHandler
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.logger.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation creates a new instance for each injection. The three HttpClient
 * parameters share one type, so each method's choice of field decides which client carries its
 * request.
 */
@Factory
class AuthRemote(
    private val tokenRefreshHandler: TokenRefreshHandler,
    private val authHttpClient: HttpClient,
    private val publicHttpClient: HttpClient,
    private val casHttpClient: HttpClient,
) {

    suspend fun casLogout(url: String): Boolean {
        // Starts false so that every caught exception falls through to a false return.
        var isSuccess = false
        try {
            val response: HttpResponse = casHttpClient.post(url)
            val statusCode: Int = response.status.value
            // Any 2xx status counts as success: a 204 returns true, while a 302 or 500 returns
            // false and is logged as an error.
            isSuccess = response.status.isSuccess()
            if (!isSuccess) {
                Log.e("CAS logout failed: HTTP $statusCode")
            } else {
                Log.d("CAS logout success: HTTP $statusCode")
            }
        } catch (e: CancellationException) {
            Log.d("CAS logout cancelled: ${e.message}")
        } catch (e: ClientRequestException) {
            // 4xx
            val code = e.response.status.value
            Log.e("CAS logout ClientRequestException: HTTP $code", e)
        } catch (e: Exception) {
            // network, parsing, timeouts, etc.
            Log.e("CAS logout failed: ${e.message}", e)
        }
        return isSuccess
    }

    /**
     * Get the access token from the API
     * @param authCode authCode from CAS
     * @param codeVerifier code verifier for the challenge
     * @return GetAccessTokenResponse
     */
    suspend fun getAccessToken(
        authCode: String,
        codeVerifier: String
    ) = safeApiCall {
        // Sends the authorisation code and its code verifier together in one body, so the server
        // can match the verifier to its challenge.
        authHttpClient
            .post(MobileAppResource.Service.Oauth.AccessToken()) {
                setBody(
                    GetAccessTokenRequest(
                        authorisationCode = authCode,
                        codeVerifier = codeVerifier
                    )
                )
            }.body<GetAccessTokenResponse>()
    }

    /**
     * Validate the access token
     * @return the response body
     */
    suspend fun validateToken(token: String) = safeApiCall {
        // The token goes into the query string, and the full URL is resolved through
        // Configuration.backendUrl.
        val serviceWellKnownUrl =
            Configuration.backendUrl("https://auth.carrier.example/cas/oauth2.0/profile?access_token=${token}")
        // The body is read as a String rather than decoded into a model.
        authHttpClient
            .get(urlString = serviceWellKnownUrl)
            .body<String>()
    }

    /**
     * Get the access token from the API
     * @return GetAccessTokenResponse
     */
    suspend fun exchangeRefreshToken(
        refreshToken: String,
        userAgent: String
    ) = safeApiCall {
        // Posts to the same resource as getAccessToken, and the request body type decides which
        // exchange is made.
        authHttpClient
            .post(MobileAppResource.Service.Oauth.AccessToken()) {
                // The User-Agent header is set to the caller's value for this request only.
                headers { append(HttpHeaders.UserAgent, userAgent) }
                setBody(RefreshAccessTokenRequest(refreshToken))
            }.body<GetAccessTokenResponse>()
    }

    /**
     * Refreshes through publicHttpClient rather than authHttpClient. The result is whatever
     * TokenRefreshHandler returns, without the safeApiCall wrapper.
     */
    suspend fun tryRefreshToken() = tokenRefreshHandler.refreshAccessToken(publicHttpClient)
}
