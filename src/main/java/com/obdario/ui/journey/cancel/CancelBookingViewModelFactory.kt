/*
 * Builds CancelBookingViewModel for a ViewModelProvider, giving it the OrderService instance from
 * getInstance and the application. A request for any other class throws IllegalArgumentException.
 */
package com.obdario.ui.journey.cancel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.order.OrderService

class CancelBookingViewModelFactory(
    private val appContext: Application
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(CancelBookingViewModel::class.java) -> CancelBookingViewModel(
                orderService = OrderService.getInstance(),
                appContext = appContext
            ) as T

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
