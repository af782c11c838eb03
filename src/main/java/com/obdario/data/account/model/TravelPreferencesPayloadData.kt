/*
 * Serializable payload with nullable seat, meal and passport preference fields.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class TravelPreferencesPayloadData(
    val seatPreference: String?,
    val mealPreference: String?,
    val passportInformation: PassportInformationPayload?
)
