/*
 * Builds PurchasedMealViewModel for ViewModelProvider from the flight key, services and
 * application held by the factory. It always supplies DefaultDispatcherProvider as the dispatcher
 * source, so the load runs on the default IO dispatcher.
 */
package com.obdario.ui.journey.meals.purchased_meal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.order.OrderService
import com.obdario.util.DefaultDispatcherProvider

class PurchasedMealViewModelFactory(
    private val flightKey: OrderFlightKey,
    private val orderService: OrderService,
    private val mealService: MealService,
    private val cmsService: CmsService,
    private val application: Application,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for PurchasedMealViewModel itself or any supertype the caller asks for.
        if (modelClass.isAssignableFrom(PurchasedMealViewModel::class.java)) {
            // The cast holds because the requested class is assignable from the created instance.
            @Suppress("UNCHECKED_CAST")
            return PurchasedMealViewModel(
                flightKey = flightKey,
                orderService = orderService,
                mealService = mealService,
                cmsService = cmsService,
                dispatcherProvider = DefaultDispatcherProvider,
                application = application,
            ) as T
        }
        // Requests for any other view model class fail here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
