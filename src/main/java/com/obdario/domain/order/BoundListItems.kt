/*
 * Builds the bound rows for a list by merging bounds from full orders with bounds from order
 * previews. Full-order bounds are mapped first, using the disrupted bound's data when there is
 * one. Previews whose id matches an order that produced a row are dropped, and the bounds of the
 * remaining previews are mapped. The two lists are joined, reduced to one item per bound key,
 * keeping the one with the highest status, and then sorted by departure time.
 */
package com.obdario.domain.order

import com.obdario.data.order.OrderListItem
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.orderpreview.model.OrderPreview
import com.obdario.domain.order.model.BoundListItem
import com.obdario.domain.order.model.BoundStatus
import com.obdario.domain.order.model.getCityName
import java.time.OffsetDateTime

/**
 * Hours after landing or preview arrival after which a bound counts as past; for example, an
 * arrival at 10:00 on Monday becomes past from 22:00 on Tuesday.
 */
private const val ORDER_PREVIEW_HOUR_THRESHOLD_FROM_ARRIVAL = 36L

internal fun createBoundListItems(
    orderPreviews: List<OrderPreview>,
    orderListItems: List<OrderListItem>
): List<BoundListItem> {

    // Read once so that every bound is judged against the same instant.
    val now = OffsetDateTime.now()

    // Bounds which exist inside orders
    val orderBoundListItems: List<BoundListItem> =
        orderListItems.flatMap { orderListItem ->
            orderListItem.bounds.mapNotNull { bound ->
                if (bound.disruptedBound?.disruptedBound != null) {
                    // A disrupted bound replaces the regular data and always gets FLIGHT_CHANGED
                    // status, but keeps the original bound's key so it still deduplicates against
                    // the same flight.
                    BoundListItem(
                        boundKey = bound.firstFlightInTheBoundKey,
                        boundDepartureTime = bound.disruptedBound.disruptedBound.departureDateTime,
                        departureCityName = orderListItem.locations.getCityName(bound.disruptedBound.disruptedBound.departure.locationCode),
                        arrivalCityName = orderListItem.locations.getCityName(bound.disruptedBound.disruptedBound.arrival.locationCode),
                        numberOfStopOvers = bound.disruptedBound.disruptedBound.numberOfStopOvers,
                        boundStatus = BoundStatus.FLIGHT_CHANGED,
                        stopovers = bound.disruptedBound.disruptedBound.getStopOvers(
                            orderListItem.locations
                        ),
                        newBoundDepartureTime = bound.disruptedBound.disruptedBound.newDepartureDateTime,
                        isInPast =
                        bound.disruptedBound.disruptedBound.lastFlight
                            .hasBeenLandedAtLeast(ORDER_PREVIEW_HOUR_THRESHOLD_FROM_ARRIVAL, now)
                    )
                } else {
                    // A regular bound with no departure time yields null and is dropped by
                    // mapNotNull.
                    bound.departureDateTime?.let {
                        BoundListItem(
                            boundKey = bound.firstFlightInTheBoundKey,
                            boundDepartureTime = it,
                            departureCityName = orderListItem.locations.getCityName(bound.departure.locationCode),
                            arrivalCityName = orderListItem.locations.getCityName(bound.arrival.locationCode),
                            numberOfStopOvers = bound.numberOfStopOvers,
                            boundStatus = bound.boundStatus,
                            stopovers = bound.getStopOvers(orderListItem.locations),
                            newBoundDepartureTime = bound.newDepartureDateTime,
                            isInPast =
                            bound.lastFlight.hasBeenLandedAtLeast(
                                ORDER_PREVIEW_HOUR_THRESHOLD_FROM_ARRIVAL,
                                now
                            )
                        )
                    }
                }
            }
        }

    // Bound keys carry their order id, so an order with at least one mapped bound hides its
    // preview; an order whose bounds were all dropped adds no id, and its preview stays.
    val orderPreviewIds = orderBoundListItems.map { it.boundKey.orderId }
    val uniqueOrderPreviews = orderPreviews.filterNot { orderPreviewIds.contains(it.id) }

    val orderPreviewBoundListItems: List<BoundListItem> =
        uniqueOrderPreviews.flatMap { orderPreview ->
            orderPreview.bounds.mapNotNull {
                // Preview bounds also need a departure time. Missing city names become empty
                // strings, missing stopovers count as zero, and isInPast is true only when an
                // arrival time exists and arrival plus 36 hours is before now.
                it.departure?.dateTime?.let { departureDateTime ->
                    BoundListItem(
                        boundKey = OrderFlightKey.from(orderPreview.id, it),
                        boundDepartureTime = departureDateTime,
                        departureCityName = it.departure?.cityName.orEmpty(),
                        arrivalCityName = it.arrival?.cityName.orEmpty(),
                        numberOfStopOvers = it.stopovers?.size ?: 0,
                        boundStatus = null,
                        stopovers = it.stopovers,
                        newBoundDepartureTime = null,
                        isInPast = it.arrival?.dateTime
                            ?.plusHours(ORDER_PREVIEW_HOUR_THRESHOLD_FROM_ARRIVAL)
                            ?.isBefore(now) == true
                    )
                }
            }
        }

    // Sorting by status first makes distinctBy, which keeps the first occurrence, retain the
    // highest status ordinal per key, with a null status ranking lowest. The last sort is stable,
    // so items with equal departure times keep that order.
    return (orderBoundListItems + orderPreviewBoundListItems)
        .sortedWith(BoundStatusComparator<BoundListItem>())
        .distinctBy { it.boundKey }
        .sortedWith(BoundDepartureTimeComparator<BoundListItem>())
}
