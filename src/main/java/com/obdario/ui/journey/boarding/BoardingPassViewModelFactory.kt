/*
 * Supplies boarding-pass screen view models to the lifecycle library. Its single constructor-held
 * order service and application are handed to each view model it creates, together with the
 * passenger service from its static accessor.
 */
package com.obdario.ui.journey.boarding

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService

class BoardingPassViewModelFactory(private val orderService: OrderService, private val appContext: Application) : ViewModelProvider.Factory {
    /**
     * The cast cannot fail at runtime because the branch only runs after the class check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This matches BoardingPassViewModel itself or any supertype of it; every other
            // requested class throws.
            modelClass.isAssignableFrom(BoardingPassViewModel::class.java) ->
                BoardingPassViewModel(orderService, PassengerService.getInstance(), appContext) as T
            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
