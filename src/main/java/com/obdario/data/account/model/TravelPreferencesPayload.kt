/*
 * Wraps travel preference data under a travelProfile key for serialization.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class TravelPreferencesPayload(
    val travelProfile: TravelPreferencesPayloadData
)
