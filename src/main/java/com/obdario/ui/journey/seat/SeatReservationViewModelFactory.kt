/*
 * Builds the seat reservation view model for the Android view model provider. It combines the
 * navigation and mode arguments given to the constructor with services fetched when the model is
 * created. The order and passenger services come from their static instances, and the tracking
 * service comes from the global Koin container, so that container must be started before create
 * runs. Requesting any class that cannot take this view model fails with an exception.
 */
package com.obdario.ui.journey.seat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.GA4EcommerceTrackingService

import org.koin.core.context.GlobalContext

class SeatReservationViewModelFactory(
    private val navArgFlightOrderFlightKey: OrderFlightKey,
    private val offersEnabledPassengerIds: List<PassengerId>?,
    private val isShoppingCartMode: Boolean,
    private val shoppingCartService: ShoppingCartService,
    private val prefetchedSeatMapId: OrderFlightKey?
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because the branch first checks that the requested class accepts
     * this view model type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SeatReservationViewModel::class.java)) {
            SeatReservationViewModel(
                navArgFlightOrderFlightKey = navArgFlightOrderFlightKey,
                offersEnabledPassengerIds = offersEnabledPassengerIds,
                orderService = OrderService.getInstance(),
                passengerService = PassengerService.getInstance(),
                isShoppingCartMode = isShoppingCartMode,
                shoppingCartService = shoppingCartService,
                prefetchedSeatMapId = prefetchedSeatMapId,
                ecommerceTrackingService = GlobalContext.get().get<GA4EcommerceTrackingService>()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
