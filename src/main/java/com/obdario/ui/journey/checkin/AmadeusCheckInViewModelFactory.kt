/*
 * Builds AmadeusCheckInViewModel from the navigation arguments and services it holds, supplying
 * the check-in service from CheckInService.getInstance() rather than from its own constructor.
 */
package com.obdario.ui.journey.checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.order.OrderService
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.util.DispatcherProvider

class AmadeusCheckInViewModelFactory(
        private val navArgOrderFlightKey: OrderFlightKey,
        private val navArgCheckInOperation: CheckInOperation,
        private val orderService: OrderService,
        private val dispatcherProvider: DispatcherProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel or any other supertype as the requested class;
        // unrelated classes end in IllegalArgumentException.
        if (modelClass.isAssignableFrom(AmadeusCheckInViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
            return AmadeusCheckInViewModel(navArgOrderFlightKey, navArgCheckInOperation, orderService, CheckInService.getInstance(), dispatcherProvider) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
