/*
 * Builds the UI model for a connection where the traveller changes airports between two
 * consecutive flights. The airport name, code and terminal all come from the earlier flight's
 * arrival. The transfer time spans from that arrival to the next flight's departure. Directions
 * run from the arrival airport to the next departure airport, with both locations resolved through
 * the injected airport service.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.data.airports.AirportsService
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getAirportName
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import java.time.Duration
import org.koin.core.annotation.Factory

@Factory
class ChangeAirportsUiModelMapper(private val airportsService: AirportsService) {
    operator fun invoke(
        order: Order,
        previousFlight: Flight,
        nextFlight: Flight,
        boardingPass: ObdarioBoardingPass?,
        airportTransferInfo: AirportTransferInfo?
    ): FlightUiModel.ChangeAirports {
        // The code is wrapped in parentheses, so ABC becomes (ABC). The transfer time uses
        // estimated or scheduled times: an arrival at 10:15 and a departure at 12:00 give 1h45m.
        // Duration.between turns negative if the departure falls before the arrival.
        return FlightUiModel.ChangeAirports(
            airportName = order.locations.getAirportName(previousFlight.arrival.locationCode),
            airportCode = "(${previousFlight.arrival.locationCode})",
            terminal = previousFlight.arrival.terminal,
            transferTime = Duration.between(
                previousFlight.estimatedOrScheduledArrival,
                nextFlight.estimatedOrScheduledDeparture
            ),
            airportTransferInfo = airportTransferInfo,
            airportDirections = getAirportDirections(previousFlight, nextFlight)
        )
    }

    private fun getAirportDirections(
        previousFlight: Flight,
        nextFlight: Flight
    ): Directions {
        // Start and end are looked up separately because a change of airports means the arrival
        // airport and the next departure airport differ.
        val startLocation = airportsService.getAirportLocation(previousFlight.arrival.locationCode)
        val endLocation = airportsService.getAirportLocation(nextFlight.departure.locationCode)
        return Directions(startLocation, endLocation)
    }

}
