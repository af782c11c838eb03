/*
 * Produces a disruption model only when the bound carries a disrupted bound, and returns null
 * otherwise. The destination shown is the city of the nested disrupted bound's arrival location,
 * alongside the given manage-booking URL.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getCityName
import com.obdario.ui.journey.newflightview.schedule.models.DisruptionUiModel
import org.koin.core.annotation.Factory

@Factory
class DisruptionUiModelMapper {
    operator fun invoke(
        order: Order,
        bound: Bound,
        manageBookingUrl: String
    ): DisruptionUiModel? = bound.disruptedBound?.let {
        DisruptionUiModel(
            manageBookingUrl = manageBookingUrl,
            flightDestination = order.locations.getCityName(
                locationCode = it.disruptedBound.arrival.locationCode
            )
        )
    }
}
