/*
 * Builds the "other flights on this booking" section from every bound of the order except the one
 * being viewed. Each remaining bound becomes a row with its city pair, stop count, short departure
 * date and a spoken label. Those texts are resolved to plain strings right away through the
 * Context, while the section title stays a resource.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import android.content.Context
import com.obdario.R
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getCityName
import com.obdario.ktx.ui.resources.AndroidPluralStringResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.newflightview.mybound.models.BoundUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OtherBoundsUiModel
import com.obdario.util.DateTimeUtil
import kotlinx.collections.immutable.toPersistentList
import org.koin.core.annotation.Factory
import org.koin.core.context.GlobalContext

@Factory
class OtherBoundsUiModelMapper(private val context: Context = GlobalContext.get().get()) {
    operator fun invoke(bound: Bound, order: Order): OtherBoundsUiModel {
        // Bounds are compared by id rather than by instance, and the remaining bounds keep their
        // order from the order.
        val bounds = order.bounds.filter { it.id != bound.id }.map { mapBound(it, order) }.toPersistentList()
        return OtherBoundsUiModel(
            title = AndroidStringResource(R.string.my_booking_other_flights_on_this_booking),
            bounds = bounds
        )
    }

    private fun mapBound(bound: Bound, order: Order): BoundUiModel {
        // Using the first flight's departure and the last flight's arrival makes a connecting
        // bound read as origin to final destination.
        val firstFlight = bound.firstFlight
        val lastFlight = bound.lastFlight

        val departureCity = getCityName(order.locations, firstFlight.departure.locationCode)
        val arrivalCity = getCityName(order.locations, lastFlight.arrival.locationCode)

        val stopOverCount = bound.getStopOvers(order.locations).size
        val shortDate = bound.departureDateTime?.let {
            DateTimeUtil.format(it, DateTimeUtil.Formats.TDF_TYPE_3_FORMATTER)
        }

        // For example, Paris to Rome with one stop gives "Paris—Rome ", then the plural stop text,
        // then the open hint with the date. With no stops, the plural part is left out.
        val accessibilityLabel = buildString {
            append(departureCity + "—" + arrivalCity)
            append(" ")
            if (stopOverCount > 0) {
                append(AndroidPluralStringResource(R.plurals.mytrips_stop_overs, stopOverCount).getMessage(context))
            }
            append(AndroidStringResource(R.string.my_booking_click_to_open, listOf(shortDate)).getMessage(context))
        }

        return BoundUiModel(
            flightKey = firstFlight.flightKey,
            citiesTitle = departureCity + "—" + arrivalCity,
            stops = if (stopOverCount == 0) "" else AndroidPluralStringResource(R.plurals.mytrips_stop_overs, stopOverCount).getMessage(context).toString(),
            departureDateTime = shortDate ?: "",
            contentDescription = accessibilityLabel
        )
    }
}
