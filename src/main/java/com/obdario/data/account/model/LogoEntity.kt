/*
 * Pairs a logo URL with its accessibility data; either may be null.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class LogoEntity(
    val url: String?,
    val accessibility: AccessibilityEntity?,
)
