/*
 * Turns either a full Bound or a precomputed BoundListItem into one row of the trips list. Each
 * row has a key, a departure–arrival title, times, a stopover count, a navigation action and a
 * status. The two factories differ in where the data comes from and in how status and graying are
 * decided.
 */
package com.obdario.ui.mytrips.model

import androidx.compose.runtime.Immutable
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.BoundListItem
import com.obdario.domain.order.model.BoundStatus
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.getCityName
import java.time.OffsetDateTime

/**
 * rowKey is bound_row_ followed by the bound key, so a row keeps the same key across updates of
 * the same bound.
 */
@Immutable
data class BoundRowUiModel(
    val rowKey: String,
    val title: String,
    val dateTime: OffsetDateTime?,
    val newDateTime: OffsetDateTime? = null,
    val numberOfStopOvers: Int,
    val showAsGray: Boolean,
    val action: MyTripsAction,
    val boundStatus: BoundStatus? = null,
) {

    companion object {
        /**
         * This factory never grays the row and passes the bound status through unchanged.
         */
        fun from(
            bound: Bound,
            locations: Map<String, Location>
        ): BoundRowUiModel {
            // When the disrupted bound has a cancelled flight, the row shows that flight's cities
            // and departure time instead of the bound's own; newDateTime still comes from the
            // bound.
            val cancelledFlight = bound.disruptedBound?.disruptedBound?.cancelledFlightOrNull
            val arrivalCityName = if (cancelledFlight != null) {
                getCityName(locations, cancelledFlight.arrival.locationCode)
            } else {
                bound.getArrivalCity(locations)
            }
            val departureCityName = if (cancelledFlight != null) {
                getCityName(locations, cancelledFlight.departure.locationCode)
            } else {
                bound.getDepartureCity(locations)
            }
            val boundDepartureTime =
                if (cancelledFlight != null) cancelledFlight.departure.dateTime else bound.departureDateTime
            val newBoundDepartureTime = bound.newDepartureDateTime
            val boundKey = bound.firstFlightInTheBoundKey

            return BoundRowUiModel(
                rowKey = "bound_row_$boundKey",
                title = "$departureCityName–$arrivalCityName",
                dateTime = boundDepartureTime,
                newDateTime = newBoundDepartureTime,
                numberOfStopOvers = bound.numberOfStopOvers,
                showAsGray = false,
                action = MyTripsAction.NavigateToBound(flightKey = boundKey),
                boundStatus = bound.boundStatus
            )
        }

        /**
         * Grays a row only when the caller asks for it and the bound is in the past. A REBOOKED
         * status is dropped to null, and every other status is kept.
         */
        fun from(bound: BoundListItem, showPastBoundAsGray: Boolean): BoundRowUiModel {
            val arrivalCityName = bound.arrivalCityName
            val departureCityName = bound.departureCityName
            val boundDepartureTime = bound.boundDepartureTime
            val boundKey = bound.boundKey

            return BoundRowUiModel(
                rowKey = "bound_row_$boundKey",
                title = "$departureCityName–$arrivalCityName",
                dateTime = boundDepartureTime,
                newDateTime = bound.newBoundDepartureTime,
                numberOfStopOvers = bound.numberOfStopOvers,
                showAsGray = showPastBoundAsGray && bound.isInPast,
                action = MyTripsAction.NavigateToBound(flightKey = boundKey),
                boundStatus =
                    bound.boundStatus.takeIf { it != BoundStatus.REBOOKED }
            )
        }
    }
}
