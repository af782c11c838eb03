/*
 * Describes what the journey action area can render: a check-in button or boarding pass bound to a
 * flight key, or a keyed view holding instructions text or a destination airport code.
 */
package com.obdario.ui.journey.model

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.checkin.model.CheckInOperation

/**
 * Sealed, so a when over these five cases needs no else branch.
 */
sealed interface ActionAreaUiModel {
    data class CheckInButton(
        val flightKey: OrderFlightKey,
        val checkInOperation: CheckInOperation,
    ) : ActionAreaUiModel

    data class BoardingPass(
        val flightKey: OrderFlightKey,
    ) : ActionAreaUiModel

    data class CheckInNotAvailable(
        val viewKey: String,
        val instructions: StringResource,
    ) : ActionAreaUiModel

    data class BoardingPassNotAccepted(
        val viewKey: String,
        val instructions: StringResource,
    ) : ActionAreaUiModel

    data class DestinationView(
        val viewKey: String,
        val destinationAirportCode: String,
    ) : ActionAreaUiModel
}
