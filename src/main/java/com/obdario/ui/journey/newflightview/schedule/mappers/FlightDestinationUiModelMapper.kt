/*
 * Maps a flight's arrival into the destination UI model, resolving both the airport name and the
 * city name from the order's locations using the arrival location code.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getAirportName
import com.obdario.domain.order.model.getCityName
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import org.koin.core.annotation.Factory

@Factory
class FlightDestinationUiModelMapper {
    /**
     * Transfer info and city directions are assigned directly and may be null. The code is wrapped
     * in parentheses, so ABC becomes (ABC), and the terminal is copied as it is.
     */
    operator fun invoke(
        order: Order,
        flight: Flight,
        airportTransferInfo: AirportTransferInfo?,
        arrivalCityDirections: Directions?,
    ) = FlightUiModel.Destination(
        airportName = order.locations.getAirportName(flight.arrival.locationCode),
        airportCode = "(${flight.arrival.locationCode})",
        terminal = flight.arrival.terminal,
        airportTransferInfo = airportTransferInfo,
        cityDirections = arrivalCityDirections,
        arrivalCity = order.locations.getCityName(flight.arrival.locationCode),
    )
}
