/*
 * Builds the connection section between two consecutive flights. The airport, code, terminal,
 * departure gate and gate opening time all come from the next flight's departure.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getAirportName
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import org.koin.core.annotation.Factory
import java.time.Duration

@Factory
class FlightTransferUiModelMapper {

    operator fun invoke(
        order: Order,
        previousFlight: Flight,
        nextFlight: Flight,
        boardingPass: ObdarioBoardingPass?,
        airportTransferInfo: AirportTransferInfo?
    ): FlightUiModel.Transfer {
        // The transfer time runs from the previous flight's estimated-or-scheduled arrival to the
        // next flight's estimated-or-scheduled departure. For example, 10:15 to 11:40 gives 1 h 25
        // min, and an arrival later than the departure gives a negative duration. The arrival gate
        // is always null, and the opening time is set only when a pass exists and a boarding time
        // is found.
        return FlightUiModel.Transfer(
            airportName = getAirportName(
                locations = order.locations,
                locationCode = nextFlight.departure.locationCode
            ),
            airportCode = "(${nextFlight.departure.locationCode})",
            terminal = nextFlight.departure.terminal,
            transferTime = Duration.between(
                previousFlight.estimatedOrScheduledArrival,
                nextFlight.estimatedOrScheduledDeparture
            ),
            arrivalGateNumber = null,
            departureGateNumber = nextFlight.getBoardingGate(
                boardingPass = boardingPass,
                orderUpdatedAt = order.updatedAt
            )?.ifBlank { null },
            departureGateOpeningTime = boardingPass?.let { boarding ->
                nextFlight.getBoardingDateTime(boarding)?.toLocalDateTime()
            },
            airportTransferInfo = airportTransferInfo
        )
    }
}
