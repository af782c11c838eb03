/*
 * Builds the top bar model from a domain BoundListItem and holds no state. It joins the city
 * names, sums up the stopovers and converts the departure time. Koin makes it as a factory, so
 * each injection gets a new instance.
 */
package com.obdario.ui.journey.newflightview.topbar

import com.obdario.domain.order.model.BoundListItem
import org.koin.core.annotation.Factory

@Factory
class BoundTopBarUiModelMapper {
    operator fun invoke(boundListItem: BoundListItem): BoundTopBarUiModel {
        return BoundTopBarUiModel(
            originArrival = getOriginArrivalString(boundListItem),
            stopover = getStopover(boundListItem),
            departureDateTime = boundListItem.boundDepartureTime.toLocalDateTime(),
        )
    }

    private fun getOriginArrivalString(boundListItem: BoundListItem): String {
        // For example, departure Oslo and arrival Rome give "Oslo–Rome", joined by an en dash.
        return boundListItem.departureCityName + "\u2013" + boundListItem.arrivalCityName
    }

    private fun getStopover(boundListItem: BoundListItem): BoundTopBarUiModel.Stopover? {
        // A negative count falls to else and gives no stopover; Multiple takes numberOfStopOvers,
        // not the size of the stopovers list.
        return when {
            boundListItem.numberOfStopOvers == 0 -> null
            // With exactly one stop, the city is the first entry of stopovers, or empty text when
            // that list is null or empty.
            boundListItem.numberOfStopOvers == 1 -> BoundTopBarUiModel.Stopover.Single(
                boundListItem.stopovers?.firstOrNull() ?: "",
            )

            boundListItem.numberOfStopOvers > 1 -> BoundTopBarUiModel.Stopover.Multiple(
                boundListItem.numberOfStopOvers,
            )

            else -> null
        }
    }
}
