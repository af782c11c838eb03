/*
 * Serializable request body pairing one hash string with a list of journey id strings.
 */
package com.obdario.data.checkin.model

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConfirmVoluntaryDeniedBoardingRequest(
    val hash: String,
    val journeyIds: List<String>
)
