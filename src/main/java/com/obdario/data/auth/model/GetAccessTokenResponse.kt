/*
 * Maps the token endpoint's JSON onto the domain's OAuthTokens. A missing refresh_token becomes
 * null, but a missing access_token or expires_in fails decoding.
 */
package com.obdario.data.auth.model

import com.obdario.domain.auth.model.OAuthTokens
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token endpoint's answer, in the snake_case keys of its request; a refresh may come back
 * without a refresh token.
 */
@Serializable
data class GetAccessTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expiresInSeconds: Int,
) {
    /**
     * Copies the three fields unchanged, so the expiry stays a count of seconds.
     */
    fun toModel() = OAuthTokens(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresInSeconds = expiresInSeconds,
    )
}
