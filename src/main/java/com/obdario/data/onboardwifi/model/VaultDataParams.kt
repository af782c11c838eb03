/*
 * Serializable parameters: a required expandedOption, with seat and lastName allowed to be null.
 */
package com.obdario.data.onboardwifi.model

import kotlinx.serialization.Serializable

@Serializable
data class VaultDataParams(
    val expandedOption: String,
    val seat: String?,
    val lastName: String?,
)
