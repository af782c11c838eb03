/*
 * Serializable pairing of a disrupted bound item with its disruption id, marked @Keep so shrinking
 * keeps it.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioDisruptedBound(
    val disruptedBound: ObdarioDisruptedBoundItem,
    val disruptionId: String,
)
