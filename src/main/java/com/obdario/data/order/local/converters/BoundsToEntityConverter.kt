/*
 * Turns one remote bound, with its itinerary flights and baggage allowances, into the group of
 * stored rows for an order. The caller supplies the bound's position, a disruption id when the
 * bound is itself a disruption bound, and a map from disrupted-bound objects to their database
 * ids. It also passes the previously stored flights, from which push notification details are
 * carried over. A link to a disrupted bound can be filled in only if that bound's object already
 * has an entry in the map, so it needs a database id before this call.
 */
package com.obdario.data.order.local.converters

import androidx.compose.runtime.internal.StabilityInferred

import com.obdario.data.order.model.db.entity.BoundEntity
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.db.entity.ObdarioItineraryItemFlightEntityWithAll
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.remote.model.BaseObdarioBoundItem
import com.obdario.data.order.remote.model.DisruptionBoundContainer
import com.obdario.data.order.remote.model.ObdarioItineraryItemFlight
import com.obdario.domain.order.model.OrderId

import java.util.IdentityHashMap

/**
 * Stateless; every value comes from the parameters of toEntity.
 */
@StabilityInferred(parameters = 0)
class BoundsToEntityConverter {

    /**
     * index becomes the bound's stored position, which the domain converter later sorts by.
     * distruptionId is stored as given, and a non-null value marks the row as a disruption bound.
     * Each flight is matched against previousFlights to keep its push notification details.
     */
    internal fun toEntity(
        bound: BaseObdarioBoundItem,
        orderId: OrderId,
        index: Int,
        distruptedBoundDbIds: IdentityHashMap<Any, Long>?,
        distruptionId: String?,
        previousFlights: List<FlightEntity>
    ): ObdarioBoundItemEntityWithAll {
        return ObdarioBoundItemEntityWithAll(
            boundEntity = BoundEntity(
                id = bound.id,
                orderId = orderId.value,
                index = index,
                arrival = bound.arrival,
                disruptionId = distruptionId,
                departure = bound.departure,
                duration = bound.duration,
                flights = bound.flights,
                freeBaggageAllowanceTotal = bound.freeBaggageAllowance?.total,
                fareFamily = bound.fareFamily,
                notes = bound.notes,
                operatingAirlineCodes = bound.operatingAirlineCodes,
                stops = bound.stops,
                uniqueAirlineNames = bound.uniqueAirlineNames,
                disruptedBoundId = (bound as? DisruptionBoundContainer)?.disruptedBound?.let {
                    // IdentityHashMap compares keys by reference, so this finds an id only for the
                    // exact disruptedBound instance put into the map, not an equal copy. A null
                    // map or a missing key leaves disruptedBoundId null.
                    distruptedBoundDbIds?.get(it.disruptedBound)
                }
            ),
            flightEntity = bound.itinerary.mapIndexedNotNull { index, flightItem ->
                if (flightItem is ObdarioItineraryItemFlight) {
                    // This index is the position in the full itinerary, skipped items included.
                    // For example, items [flight, non-flight, flight] give indexes 0 and 2.
                    // Relative order is still kept when the domain side sorts by index. It shadows
                    // the bound-level index parameter.
                    ObdarioItineraryItemFlightEntityWithAll(
                        flight = FlightEntity(
                            id = flightItem.id,
                            orderId = orderId.value,
                            aircraft = flightItem.aircraft,
                            arrival = flightItem.arrival,
                            bookingClass = flightItem.bookingClass,
                            cabinClass = flightItem.cabinClass,
                            departure = flightItem.departure,
                            duration = flightItem.duration,
                            flightNumber = flightItem.flightNumber,
                            freeBaggageAllowanceTotal = flightItem.freeBaggageAllowance?.total,
                            index = index,
                            isShortHaul = flightItem.isShortHaul,
                            isUpgradeFlow = flightItem.isUpgradeFlow,
                            isNonAyFlight = flightItem.isNonAyFlight,
                            isWifiAvailable = flightItem.isWifiAvailable,
                            marketingAirline = flightItem.marketingAirline,
                            operatingAirline = flightItem.operatingAirline,
                            requiresAirportChange = flightItem.requiresAirportChange,
                            requiresTerminalChange = flightItem.requiresTerminalChange,
                            requiresTransportationMethodChange = flightItem.requiresTransportationMethodChange,
                            status = flightItem.status,
                            pushNotificationDetails = previousFlights.find {
                                // A previous flight matches only when departure dateTime,
                                // departure locationCode and flightNumber are all equal; the first
                                // match wins. Without a match the new row has null push
                                // notification details.
                                it.departure.dateTime == flightItem.departure.dateTime &&
                                        it.departure.locationCode == flightItem.departure.locationCode &&
                                        it.flightNumber == flightItem.flightNumber
                            }?.pushNotificationDetails
                        ),
                        freeBaggageAllowances = flightItem.freeBaggageAllowance?.passengers?.map { item ->
                            ObdarioFreeBaggageAllowanceEntity(
                                orderId = orderId.value,
                                id = item.id,
                                quantity = item.quantity
                            )
                        } ?: emptyList()
                    )
                } else {
                    // Itinerary items that are not ObdarioItineraryItemFlight are dropped by
                    // mapIndexedNotNull and get no flight row. Baggage rows at both the flight and
                    // bound level become an empty list when the allowance or its passengers is
                    // null.
                    null
                }
            },
            freeBaggageAllowances = bound.freeBaggageAllowance?.passengers?.map { item ->
                ObdarioFreeBaggageAllowanceEntity(
                    orderId = orderId.value,
                    id = item.id,
                    quantity = item.quantity
                )
            } ?: emptyList()
        )
    }


}
