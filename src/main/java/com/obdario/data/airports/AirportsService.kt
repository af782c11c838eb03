/*
 * Facade over AirportsRepository for airport locations and transfer information.
 * getAirportTransferInfo loads the transfer list before each lookup, so callers need not follow
 * the repository's load-then-query order.
 */
package com.obdario.data.airports

import android.location.Location
import com.obdario.domain.order.model.Flight
import com.obdario.model.AirportTransferInfo
import org.koin.core.annotation.Factory

@Factory
class AirportsService(private val airportsRepository: AirportsRepository) {

    fun getAirportLocation(code: String): Location {
        return airportsRepository.getAirportLocation(code)
    }

    fun getDepartureAirportLocation(flight: Flight?): Location? {
        // A null flight returns null instead of a default location.
        if (flight == null) return null
        val departureAirportCode: String = flight.departure.locationCode
        return airportsRepository.getAirportLocation(departureAirportCode)
    }

    fun getAirportTransferInfo(airportCode: String): AirportTransferInfo? {
        airportsRepository.loadAirportTerminalInfo()
        return airportsRepository.getTransferInfoForAirport(airportCode)
    }

    fun getAirportNearestCityLocation(code: String): Location {
        return airportsRepository.getAirportNearestCityLocation(code)
    }
}
