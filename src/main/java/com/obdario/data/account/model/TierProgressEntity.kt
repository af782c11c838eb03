/*
 * Serializable pairing of a Float percentage with a text string describing tier progress.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class TierProgressEntity(
    val percentage: Float,
    val text: String,
)
