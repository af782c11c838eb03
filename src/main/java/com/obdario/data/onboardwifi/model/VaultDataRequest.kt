/*
 * Serializable request that pairs a loginToken and target with optional VaultDataParams.
 */
package com.obdario.data.onboardwifi.model

import kotlinx.serialization.Serializable

@Serializable
data class VaultDataRequest(
    val loginToken: String,
    val target: String,
    val params: VaultDataParams?,
)
