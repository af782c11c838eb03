/*
 * Builds one UI entry per passenger for a single ancillary category of a booking. Each passenger's
 * allowance and offer items come from OfferOrAllowanceUiModelMapper, and passengers with nothing
 * to show are dropped afterward.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingPassengerUiModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

@Factory
class PassengerUiModelMapper(
    private val offerOrAllowanceUiModelMapper: OfferOrAllowanceUiModelMapper
) {
    operator fun invoke(
        order: Order,
        flight: Flight,
        legSpecific: Boolean,
        bound: Bound,
        category: MyBookingCategory,
        ancillaryCategory: AncillaryCategory,
        hidePassengerName: Boolean = false,
    ): List<MyBookingPassengerUiModel> {
        // Names are shown only when the category has more than one passenger and the caller has
        // not asked to hide them, so a lone passenger is never labelled by name.
        val showName = !hidePassengerName && category.passengers.size > 1
        return category.passengers.map { passengerData ->
            MyBookingPassengerUiModel(
                passengerId = PassengerId(passengerData.passengerId),
                fullName = passengerData.firstName + " " + passengerData.lastName,
                showName = showName,
                offersOrAllowances = offerOrAllowanceUiModelMapper.getDisplayItems(passengerData, category.category, category.fromPrice?.get(passengerData.passengerId)).toImmutableList(),
                offersExtraText = passengerData.allowances.find { it.isBottomText == true }?.displayName
            )
        }.filter { item ->
            item.offersOrAllowances.any() || item.offersExtraText.isNullOrEmpty().not()
        }
    }
}
