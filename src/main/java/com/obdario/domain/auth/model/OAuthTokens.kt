/*
 * Groups an access token, a refresh token that may be null, and a lifetime in seconds.
 */
package com.obdario.domain.auth.model

data class OAuthTokens(
    val accessToken: String,
    val refreshToken: String?,
    val expiresInSeconds: Int,
)
