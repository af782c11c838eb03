package com.obdario.ui.journey.newflightview

import androidx.navigation.NavDirections
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.Flight
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ui.journey.meals.selection.model.MenuState
import kotlinx.coroutines.flow.first

/**
 * Every category maps to a direction or to null, and null emits nothing, so unsupported categories
 * are silently ignored.
 */
private suspend fun BoundViewModel.navigateToTravelExtraAncillary(category: AncillaryCategory, flight: Flight) {
    when (category) {
        AncillaryCategory.PRIORITY, AncillaryCategory.SPORT, AncillaryCategory.WIFI, AncillaryCategory.LOUNGE -> {
            BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(orderFlightKey = flight.flightKey, category)
        }
        AncillaryCategory.BAGGAGE -> {
            BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(
                orderFlightKey = flight.flightKey, AncillaryCategory.BAGGAGE
            )
        }
        // Cabin baggage opens the same ancillary screen as checked baggage, passing BAGGAGE rather
        // than CABIN_BAGGAGE.
        AncillaryCategory.CABIN_BAGGAGE -> {
            BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(
                orderFlightKey = flight.flightKey, AncillaryCategory.BAGGAGE
            )
        }
        AncillaryCategory.MEAL -> {
            mealDirections(flight)
        }
        AncillaryCategory.TRAVEL_CLASS -> BoundFragmentDirections.actionBoundFragmentToTravelClassUpgradeFragment(
            orderFlightKey = flight.flightKey, false
        )
        AncillaryCategory.SEAT -> BoundFragmentDirections.actionBoundFragmentToSeatFragment(
            orderFlightKey = flight.flightKey,
            false,
            null,
            null
        )
        AncillaryCategory.TRAVEL_COMFORT,
        AncillaryCategory.SAF,
        AncillaryCategory.SPECIAL,
        AncillaryCategory.PET,
        AncillaryCategory.OTHER,
        AncillaryCategory.COVER,
        AncillaryCategory.FIREARM,
        AncillaryCategory.MEDIC,
        AncillaryCategory.SPECIAL_NEED,
        AncillaryCategory.CHILD,
        AncillaryCategory.UNKNOWN -> null // No navigation target for these categories.
    }?.let {
        _travelExtrasNavigation.emit(it.toConsumable())
    }
}

/**
 * Returns null when the order flow's first value is null, so no meal navigation is emitted.
 */
private suspend fun BoundViewModel.mealDirections(flight: Flight): NavDirections? {
    // Takes only the first emitted value; later order updates do not affect this navigation.
    val (bound, order) = orderService.getOrderBoundOrderFlow(orderFlightKey).first() ?: return null

    // A null passenger is passed on as a null passenger id to the offer status lookup.
    val appUserPassenger = passengerService.findCurrentAppUserPassengerForOrder(
            order.id, order.passengers
        )

    val mealOfferStatus = mealService.getMealOfferStatus(
        order.mobileOffers?.categories.orEmpty(),
        passengerId = appUserPassenger?.id,
        flight,
        order.eligibilities,
        order.services
    )

    // The menu state depends on both the offer status and whether the onboard menu is enabled; a
    // purchased meal with the onboard menu enabled gives NoMenu.
    val menuState: MenuState = when (mealOfferStatus) {
        MealOfferStatus.NOT_AVAILABLE -> MenuState.OnlyOnBoardMenu
        MealOfferStatus.AVAILABLE -> cmsService.isOnboardMenuEnabled(flight).let {
            if (it) MenuState.BothMenus else MenuState.OnlyPreOrderMenu
        }
        MealOfferStatus.PURCHASED -> cmsService.isOnboardMenuEnabled(flight).let {
            if (it) MenuState.NoMenu else MenuState.OnlyPreOrderMenu
        }
    }

    // Only a purchased meal opens the purchased-meal screen; both other statuses open the meals
    // screen.
    return when (mealOfferStatus) {
        MealOfferStatus.PURCHASED -> BoundFragmentDirections.actionBoundFragmentToPurchasedMealFragment(
            flight.flightKey,
            menuState = menuState
        )
        else -> BoundFragmentDirections.actionBoundFragmentToMealsFragment(
            flight.flightKey,
            menuState = menuState
        )
    }
}
