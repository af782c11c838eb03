/*
 * Declares the callbacks a journey screen exposes to its child widgets: analytics tracking of
 * ecommerce items, navigation to the flight-specific flows keyed by an OrderFlightKey, vertical
 * drag forwarding, booking cancellation and showing the booking-includes bottom sheet. ActionArea
 * holds an implementation, calls navigateToBoardingPass and navigateToCheckIn from button clicks,
 * and drops its reference in onDestroyView. Beyond that, this interface imposes no order on calls.
 */
package com.obdario.ui.journey.widgets

import com.obdario.analytics.models.EcommerceItem
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.OrderId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.AdditionalSectionUiModel

interface JourneyViewInterface {
    fun trackSelectEvent(item: EcommerceItem)

    fun trackListViewEvent(items: List<EcommerceItem>)

    fun navigateToContactUs()

    fun navigateToSeatSelection(flightKey: OrderFlightKey)

    fun navigateToTravelClassUpgrade(flightKey: OrderFlightKey, isWaitList: Boolean)

    fun navigateToMeals(flightKey: OrderFlightKey, mealMenuState: MenuState)

    fun navigateToPurchasedMeal(flightKey: OrderFlightKey, mealMenuState: MenuState)

    fun navigateToAncillary(flightKey: OrderFlightKey, ancillaryCategory: AncillaryCategory)

    fun navigateToBoardingPass(flightKey: OrderFlightKey)

    fun navigateToCheckIn(flightKey: OrderFlightKey, operation: CheckInOperation)

    fun navigateToNordicSky(isFlightEnRoute: Boolean, isWiFiPurchased: Boolean, seat: String, lastName: String)

    fun verticalMotionDrag(diffY: Float)

    fun navigateToAllowanceAdditionalInformation(additionalSection: AdditionalSectionUiModel)

    /**
     * Receives the order identifier rather than a flight key, so it applies to the whole booking
     * and not to a single flight.
     */
    fun cancelBooking(orderId: OrderId)

    fun showBoookingIncludesBottomSheet(bookingIncludesUiModel: BookingIncludesUiModel)
}
