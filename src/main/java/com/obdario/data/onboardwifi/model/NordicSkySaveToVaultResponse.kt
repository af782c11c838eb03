/*
 * Holds a required token and expireTime string, both decoded through kotlinx.serialization.
 */
package com.obdario.data.onboardwifi.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NordicSkySaveToVaultResponse(
    val token: String,
    val expireTime: String,
)
