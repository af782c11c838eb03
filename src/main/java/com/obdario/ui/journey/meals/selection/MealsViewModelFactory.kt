/*
 * Builds MealsViewModel for one flight. It passes on the services given to its constructor and
 * takes the GA4 e-commerce tracking service from the global Koin container each time create runs.
 * Any other ViewModel class is rejected.
 */
package com.obdario.ui.journey.meals.selection

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.OrderService
import com.obdario.service.GA4EcommerceTrackingService
import org.koin.core.context.GlobalContext

class MealsViewModelFactory(
    private val appContext: Application,
    private val flight: OrderFlightKey,
    private val orderService: OrderService,
    private val cmsService: CmsService,
    private val accountService: AccountService,
    private val mealService: MealService,
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun<T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts MealsViewModel or any of its supertypes, so the unchecked cast
        // to T below holds.
        if (!modelClass.isAssignableFrom(MealsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        return MealsViewModel(
            appContext, flight, orderService, cmsService, accountService, mealService,
            ecommerceTrackingService = GlobalContext.get().get<GA4EcommerceTrackingService>()
        ) as T
    }
}
