/*
 * Builds a bound summary from a domain Bound: the departure comes from the bound's first flight,
 * the arrival from its last flight, and the stopovers from the departure points of every later
 * flight. City and airport names and the arrival picture are looked up by location code in an
 * optional Locations object. City code and country code are left empty, and the endpoint type is
 * fixed. Equality and hashing compare all four fields by value, so summaries can be compared or
 * deduplicated.
 */
package com.obdario.data.orderpreview.model

import com.obdario.data.orderpreview.model.shared.TravelEndpoint
import com.obdario.data.orderpreview.remote.model.Picture
import com.obdario.data.orderpreview.remote.model.Ratio
import com.obdario.data.orderpreview.remote.model.ResponsiveImageLinksData
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.getAirportName
import com.obdario.domain.order.model.getCityName
import com.obdario.domain.order.model.getPictureUrlByAirport

class BoundPreviewInternal(
    val arrival: TravelEndpoint?,
    val departure: TravelEndpoint?,
    val stopovers: List<String>?,
    val orderId: OrderId
) {
    companion object {
        fun from(
            bound: Bound,
            locationCityPreviewPictureMap: Locations?
        ): BoundPreviewInternal = BoundPreviewInternal(
            departure = TravelEndpoint(
                locationCode = bound.firstFlight.departure.locationCode,
                cityCode = "",
                cityName = locationCityPreviewPictureMap.getCityName(bound.firstFlight.departure.locationCode),
                countryCode = "",
                dateTime = bound.firstFlight.departure.dateTime,
                name = locationCityPreviewPictureMap.getAirportName(bound.firstFlight.departure.locationCode),
                picture = null,
                terminal = null,
                type = "AIRPORT"
            ),
            arrival = TravelEndpoint(
                locationCode = bound.lastFlight.arrival.locationCode,
                cityCode = "",
                cityName = locationCityPreviewPictureMap.getCityName(bound.lastFlight.arrival.locationCode),
                countryCode = "",
                dateTime = bound.lastFlight.arrival.dateTime,
                name = locationCityPreviewPictureMap.getAirportName(bound.lastFlight.arrival.locationCode),
                picture = locationCityPreviewPictureMap.getPictureUrlByAirport(bound.lastFlight.arrival.locationCode)
                    ?.let { pictureUrl ->
                        Picture(
                            alt = null,
                            responsiveImageLinksData = ResponsiveImageLinksData(
                                portraitRatio1x1 = Ratio(
                                    r768 = pictureUrl
                                )
                            )
                        )
                    },
                terminal = null,
                type = "AIRPORT"
            ),
            orderId = bound.firstFlightInTheBoundKey.orderId,
            stopovers = getStopOvers(bound, locationCityPreviewPictureMap)
        )

        private fun getStopOvers(
            bound: Bound,
            locationPreviewPictureMap: Locations?
        ): List<String> {
            val stopoverList = mutableListOf<String>()
            // An empty flight list does not take this early return, but the loop below then adds
            // nothing, so the result is still empty.
            if (bound.flightList.size == 1) {
                // If there is only one flight, there are no stopovers
                return listOf()
            }
            // Skipping index 0 keeps the departure point of each connecting flight. For example,
            // flights A→B, B→C and C→D yield the city names of B and C.
            bound.flightList.forEachIndexed { index, item ->
                if (index != 0) {
                    stopoverList.add(
                        locationPreviewPictureMap.getCityName(item.departure.locationCode)
                    )
                }
            }
            return stopoverList
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundPreviewInternal) return false

        if (arrival != other.arrival) return false
        if (departure != other.departure) return false
        if (stopovers != other.stopovers) return false
        if (orderId != other.orderId) return false

        return true
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 scheme and counts a null arrival,
     * departure or stopovers as 0, which matches equals.
     */
    override fun hashCode(): Int {
        var result = arrival?.hashCode() ?: 0
        result = 31 * result + (departure?.hashCode() ?: 0)
        result = 31 * result + (stopovers?.hashCode() ?: 0)
        result = 31 * result + orderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoundPreviewInternal(arrival=$arrival, departure=$departure, stopovers=$stopovers, orderId=$orderId)"
    }
}
