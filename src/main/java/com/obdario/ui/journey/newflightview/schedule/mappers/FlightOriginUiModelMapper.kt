/*
 * Builds the departure-airport section for a flight. It holds the airport name with the code in
 * parentheses, the terminal, the gate, the bag drop state and the gate state, and it passes
 * transfer info and directions through unchanged. Bag drop compares the boarding pass closing time
 * with the current clock, so the same inputs can map differently on later calls. The gate state
 * needs both a boarding pass and a boarding time before it reads the flight's remote gate status.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getAirportName
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.BagDrop
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.ui.journey.newflightview.schedule.models.GateStatus
import org.koin.core.annotation.Factory
import java.time.OffsetDateTime
import com.obdario.data.order.remote.model.GateStatus as RemoteGateStatus

@Factory
class FlightOriginUiModelMapper {

    operator fun invoke(
        order: Order,
        flight: Flight,
        boardingPass: ObdarioBoardingPass?,
        airportTransferInfo: AirportTransferInfo?,
        departureAirportDirections: Directions?
    ): FlightUiModel.Origin {
        return FlightUiModel.Origin(
            airportName = getAirportName(
                locations = order.locations,
                locationCode = flight.departure.locationCode
            ),
            airportCode = "(${flight.departure.locationCode})",
            terminal = flight.departure.terminal,
            bagDrop = getBagDrop(boardingPass),
            gateNumber = flight.getBoardingGate(
                boardingPass = boardingPass,
                orderUpdatedAt = order.updatedAt
            )?.ifBlank { null },
            gateStatus = getGateStatus(flight = flight, boardingPass = boardingPass),
            airportTransferInfo = airportTransferInfo,
            airportDirections = departureAirportDirections
        )
    }

    /**
     * Example: a closing time of 10:00 with now at 09:30 gives Open with 10:00 local time, and now
     * at 10:30 gives Closed. A closing time equal to now falls through to Unavailable, as does a
     * missing pass.
     */
    private fun getBagDrop(boardingPass: ObdarioBoardingPass?): BagDrop {
        val closingDateTime = boardingPass?.bagDropClosingDateTime
        // The clock is read once, so both comparisons use the same instant.
        val now = OffsetDateTime.now()
        return when {
            closingDateTime == null -> BagDrop.Unavailable
            closingDateTime.isBefore(now) -> BagDrop.Closed
            closingDateTime.isAfter(now) -> BagDrop.Open(
                closingDateTime = closingDateTime.toLocalDateTime()
            )

            else -> BagDrop.Unavailable
        }
    }

    /**
     * The checks run in a set order. A missing pass or missing boarding time gives Unavailable
     * before departure is checked. A departed flight then gives Closed whatever its remote gate
     * status says.
     */
    private fun getGateStatus(flight: Flight, boardingPass: ObdarioBoardingPass?): GateStatus {
        if (boardingPass == null) return GateStatus.Unavailable

        val boardingTime = flight.getBoardingDateTime(boardingPass) ?: return GateStatus.Unavailable
        if (flight.isDeparted()) return GateStatus.Closed

        return when (flight.flightData?.gateStatus) {
            null -> GateStatus.Unavailable
            // Waiting, open and initiated all show the boarding time as the gate opening time.
            RemoteGateStatus.WAITING_FOR_OPENING, RemoteGateStatus.OPEN, RemoteGateStatus.INITIATED -> {
                GateStatus.OpensAt(openingDateTime = boardingTime.toLocalDateTime())
            }

            RemoteGateStatus.CLOSED -> GateStatus.Closed
            RemoteGateStatus.SUSPENDED -> GateStatus.Unavailable
        }
    }
}
