/*
 * Serializable pairing of an Int value with a text string; neither field has a default.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class TotalEntity(
    val text: String,
    val value: Int,
)
