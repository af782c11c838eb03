package com.obdario.data.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sent to the same token endpoint as [GetAccessTokenRequest], with the refresh token instead of
 * an authorisation code.
 */
@Serializable
data class RefreshAccessTokenRequest(
    @SerialName("refresh_token")
    val refreshToken: String,
)
