/*
 * Serializable record that pairs a user name with a refresh token.
 */
package com.obdario.data.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class DebugUser(
    val name: String,
    val refreshToken: String,
)
