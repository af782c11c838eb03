package com.obdario.data.network

import com.obdario.data.auth.model.RefreshAccessTokenRequest
import com.obdario.data.auth.model.RefreshAccessTokenResponse
import com.obdario.data.auth.repo.AuthLocal
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.safeApiCall
import com.obdario.domain.auth.model.OAuthTokens
import com.obdario.domain.common.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Factory

@Factory
class TokenRefreshHandler(
    private val authLocal: AuthLocal
) {
    private val mutex = Mutex()
    private val callUUID = AtomicReference<String?>(null)

    /**
     * Refreshes the access token. If the refresh token local storage is empty, returns null.
     *
     * Makes sure only one network call for refresh access token is ongoing at the same time.
     * If this function is called while a refresh is already going on, it waits for that refresh
     * to finish and returns the stored access token instead of making another network call.
     * This function might still return a null, rather than the actual access token.
     */
    suspend fun refreshAccessToken(client: HttpClient): String? {
        // A non-null callUUID means another caller is refreshing right now. Taking the mutex makes
        // this caller wait for that refresh to finish, then it returns whatever token was stored,
        // which may be null.
        if (callUUID.get() != null) {
            return mutex.withLock { authLocal.getAccessToken() }
        }

        // With no stored refresh token nothing can be refreshed, so the lock is never taken.
        val refreshToken = authLocal.getRefreshToken() ?: return null
        mutex.withLock {
            callUUID.set(UUID.randomUUID().toString())
            val result = refreshAccessToken(
                httpClient = client,
                refreshToken = refreshToken
            )
            // This is cleared before the result is checked, so a failed call still lets later
            // callers start a new refresh.
            callUUID.set(null)
            val refreshAccessTokenResponse = result.valueOrNull() ?: return null

            authLocal.save(
                OAuthTokens(
                    accessToken = refreshAccessTokenResponse.accessToken,
                    // The existing refresh token is kept
                    refreshToken = refreshToken,
                    expiresInSeconds = refreshAccessTokenResponse.expiresInSeconds
                )
            )

            return refreshAccessTokenResponse.accessToken
        }
    }

    /**
     * Failures come back wrapped in Result by safeApiCall, and the caller reduces them to null.
     */
    private suspend fun refreshAccessToken(httpClient: HttpClient, refreshToken: String): Result<RefreshAccessTokenResponse> = safeApiCall {
        httpClient.post(MobileAppResource.Service.Oauth.AccessToken()) {
            setBody(
                RefreshAccessTokenRequest(
                    refreshToken = refreshToken
                )
            )
        }.body<RefreshAccessTokenResponse>()
    }
}
