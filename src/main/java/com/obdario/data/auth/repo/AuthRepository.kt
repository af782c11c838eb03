/*
 * Coordinates OAuth tokens between a remote auth source and local storage. Tokens obtained from an
 * authorization code or a refresh token are converted to the domain model, saved locally, then
 * returned, while remote errors pass through unchanged. Validation reads the stored access token
 * and, unless backend debug is on, asks the remote to check it. getOrRefreshValidToken builds on
 * validation and falls back to a remote refresh. casLogout builds a logout URL from the stored
 * token, calls the remote, then clears local tokens.
 */
package com.obdario.data.auth.repo

import com.obdario.Configuration
import com.obdario.data.auth.model.GetAccessTokenResponse
import com.obdario.domain.auth.model.OAuthTokens
import com.obdario.domain.common.Result
import com.obdario.logger.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory
import java.net.URI

@Factory
class AuthRepository(
    private val authRemote: AuthRemote,
    private val authLocal: AuthLocal,
) {

    suspend fun getOAuthTokens(authCode: String, codeVerifier: String): Result<OAuthTokens> {
        // The remote exchange and the local save both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            when (val result = authRemote.getAccessToken(authCode, codeVerifier)) {
                is Result.Success -> {
                    // The cast requires a success value to be a GetAccessTokenResponse, and any
                    // other type throws ClassCastException.
                    val oAuthTokens = (result.value as GetAccessTokenResponse).toModel()
                    // Saving before returning means a later getAccessToken reads the new token.
                    authLocal.save(oAuthTokens)
                    Result.Success(oAuthTokens)
                }
                is Result.Error -> result
            }
        }
    }

    suspend fun validateToken(): Result<String> {
        val authToken = authLocal.getAccessToken()
        return when (authToken) {
            // With no stored token, an error is returned without any network call.
            null -> Result.Error("Null token")
            else -> {
                // In backend debug mode the stored token is accepted as is, without a remote
                // check.
                if (Configuration.isBackendDebug()) {
                    Result.Success(authToken)
                } else {
                    authRemote.validateToken(authToken)
                }
            }
        }
    }

    suspend fun getAccessToken(): String? {
        return authLocal.getAccessToken()
    }

    suspend fun getTokensWithRefreshToken(
        refreshToken: String,
        userAgent: String
    ): Result<OAuthTokens> {
        return withContext(Dispatchers.IO) {
            when (val result = authRemote.exchangeRefreshToken(refreshToken, userAgent)) {
                is Result.Success -> {
                    var oAuthTokens = (result.value as GetAccessTokenResponse).toModel()
                    // Keep the current refresh token when the response carries none
                    if(oAuthTokens.refreshToken.isNullOrEmpty()) {
                        // Example: when called with refresh token r1 and a response whose refresh
                        // token is empty, the saved and returned tokens carry r1.
                        oAuthTokens = oAuthTokens.copy(refreshToken = refreshToken)
                    }
                    authLocal.save(oAuthTokens)
                    Result.Success(oAuthTokens)
                }
                is Result.Error -> result
            }
        }
    }

    suspend fun getOrRefreshValidToken(): String? {
        val validateResponse = validateToken()
        return when (validateResponse) {
            is Result.Error -> authRemote.tryRefreshToken()
            is Result.Success -> {
                val body = (validateResponse.value)
                // A success whose body contains "error", in any case, is treated as invalid and
                // triggers a refresh; otherwise the stored token is read again and returned.
                if (body.contains("error", ignoreCase = true)) {
                    authRemote.tryRefreshToken()
                } else {
                    getAccessToken()
                }
            }
        }
    }

    suspend fun casLogout(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val accessToken = authLocal.getAccessToken()
                if (accessToken.isNullOrBlank()) {
                    Log.d("AuthRepository", "No access token found, skipping CAS logout call")
                    // Logout counts as successful here, and local storage is left untouched.
                    return@withContext true
                }
                
                // Take client_id from the base URL's query, falling back to a fixed id
                val casBaseUri = URI("https://auth.example/cas")
                // When the URI has no query, the empty string splits into one blank element, so no
                // client_id matches and the fallback id is used.
                val query = casBaseUri.rawQuery ?: ""
                val clientId = query.split("&")
                    .firstOrNull { it.startsWith("client_id=") }
                    ?.substringAfter("=")
                    ?: "CLIENT_ID_PLACEHOLDER"
                
                // The multi-argument URI constructor quotes characters in the query that are not
                // legal there.
                val logoutUri = URI(
                    casBaseUri.scheme,
                    casBaseUri.authority,
                    "/cas/logout",
                    "access_token=$accessToken&client_id=$clientId",
                    null
                )
                val logoutUrl = Configuration.backendUrl(logoutUri.toString())
                
                // Only scheme, authority and path are logged, so the access token in the query
                // stays out of the log.
                Log.d("AuthRepository Calling CAS logout: ${logoutUri.scheme}://${logoutUri.authority}${logoutUri.path}")
                val isSuccess = authRemote.casLogout(logoutUrl)
                if (!isSuccess) {
                    Log.d("AuthRepository CAS logout failed (non-200 response)")
                }
                
                // Always clear local tokens regardless of CAS logout result
                authLocal.clearAll()
                
                isSuccess
            } catch (e: Exception) {
                // Any exception in the block, including one from clearAll, is logged and reported
                // as false.
                Log.d("AuthRepository CAS logout exception: ${e.message}", e)
                false
            }
        }
    }
}
