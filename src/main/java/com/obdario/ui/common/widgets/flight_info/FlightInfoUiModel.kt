/*
 * Builds the display and spoken text for one flight row: a left label chosen by FlightInfoType,
 * the departure and arrival codes on the right, and a description that uses full airport names.
 */
package com.obdario.ui.common.widgets.flight_info

import com.obdario.R
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.getAirportName
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource

data class FlightInfoUiModel(
    val leftContent: StringResource,
    val rightContent: StringResource,
    val contentDescription: StringResource,
) {
    companion object {
        fun from(
            flight: Flight,
            type: FlightInfoType,
            aircraftName: String?,
            locations: Locations,
        ): FlightInfoUiModel {
            // Both types give the same right text, so codes "AAA" and "BBB" become "AAA — BBB";
            // only the left text differs, being the flight number or the aircraft name.
            val (leftContent, rightContent) = when (type) {
                FlightInfoType.AIRLINE_FLIGHT_NUMBER_ROUTE ->
                    (StaticStringResource(flight.flightNumber.toString()) to
                            StaticStringResource(flight.departure.locationCode + " — " + flight.arrival.locationCode))
                FlightInfoType.AIRCRAFT_ROUTE -> {
                    // Throws IllegalStateException if the aircraft type comes without a name; the
                    // other type ignores aircraftName.
                    check(aircraftName != null) { "Aircraft name must be provided for type $type" }
                    (StaticStringResource(aircraftName) to StaticStringResource(flight.departure.locationCode + " — " + flight.arrival.locationCode))
                }
            }

            // Codes are resolved to airport names through locations, so screen readers hear names
            // rather than codes.
            val contentDescription = AndroidStringResource(
                R.string.accessibility_flight_info_flight_identifier,
                flight.flightNumber,
                locations.getAirportName(flight.departure.locationCode),
                locations.getAirportName(flight.arrival.locationCode)
            )
            return FlightInfoUiModel(leftContent, rightContent, contentDescription)
        }
    }
}
