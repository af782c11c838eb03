/*
 * Builds a serializable preview of one bound from a domain Bound, with endpoint names and
 * connection cities looked up in an optional airports dictionary. The companion's from takes the
 * first flight's departure and the last flight's arrival, fills each TravelEndpoint from
 * dictionary lookups, and hands the connection cities to getStopOvers. Every field defaults to
 * null, so decoding accepts input where a key is absent.
 */
package com.obdario.data.order_preview.model.shared

import androidx.annotation.Keep
import com.obdario.data.order_preview.remote.model.Picture
import com.obdario.data.order_preview.remote.model.Ratio
import com.obdario.data.order_preview.remote.model.ResponsiveImageLinksData
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.getAirportName
import com.obdario.domain.order.model.getCityName
import com.obdario.domain.order.model.getPictureUrlByAirport
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, so serialization can still find
 * it.
 */
@Serializable
@Keep
data class BoundPreview(
    val arrival: TravelEndpoint? = null,
    val departure: TravelEndpoint? = null,
    val stopovers: List<String>? = null
) {

    companion object {
        fun from(
            bound: Bound,
            airportsDictionary: AirportsDictionary?
        ): BoundPreview {

            // The bound must have a first and a last flight; a null for either throws a
            // NullPointerException before any preview is built.
            val departure = bound.firstFlight!!.departure
            val arrival = bound.lastFlight!!.arrival

            // City code and country code are left empty; only the arrival carries a picture, and
            // only when the dictionary has a URL for that airport.
            return BoundPreview(
                departure = TravelEndpoint(
                    locationCode = departure.locationCode,
                    cityCode = "",
                    cityName = airportsDictionary.getCityName(departure.locationCode),
                    countryCode = "",
                    dateTime = departure.dateTime,
                    name = airportsDictionary.getAirportName(departure.locationCode),
                    picture = null,
                    terminal = null,
                    type = "AIRPORT"
                ),
                arrival = TravelEndpoint(
                    locationCode = arrival.locationCode,
                    cityCode = "",
                    cityName = airportsDictionary.getCityName(arrival.locationCode),
                    countryCode = "",
                    dateTime = arrival.dateTime,
                    name = airportsDictionary.getAirportName(arrival.locationCode),
                    picture = airportsDictionary.getPictureUrlByAirport(arrival.locationCode)?.let { url ->
                        Picture(
                            alt = null,
                            responsiveImageLinksData = ResponsiveImageLinksData(
                                portraitRatio1x1 = Ratio(url)
                            )
                        )
                    },
                    terminal = null,
                    type = "AIRPORT"
                ),
                stopovers = getStopOvers(bound, airportsDictionary)
            )
        }

        // City names of every departure after the first flight, i.e. the connection points
        private fun getStopOvers(bound: Bound, airportsDictionary: AirportsDictionary?): List<String> {
            // A single-flight bound has no connections, so this branch returns an empty list and
            // makes no dictionary lookups.
            return if (bound.flightList.size == 1) {
                emptyList()
            } else {
                // The capacity is one less than the flight count because index 0 is skipped. For
                // example, flights A→B, B→C and C→D give the city names of B and C.
                buildList(bound.flightList.size - 1) {
                    bound.flightList.forEachIndexed { idx, flight ->
                        if (idx != 0) {
                            // The call is made on the dictionary even when it is null; getCityName
                            // is an extension on the nullable type, so that case is handled there.
                            add(airportsDictionary.getCityName(flight.departure.locationCode))
                        }
                    }
                }
            }

        }
    }
}
