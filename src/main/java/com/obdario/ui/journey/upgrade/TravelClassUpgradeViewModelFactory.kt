/*
 * Builds a TravelClassUpgradeViewModel for ViewModelProvider, combining the constructor values
 * with services looked up at creation time: the OrderService and AccountService singletons and a
 * GA4EcommerceTrackingService from the Koin global container. Koin must already be started when
 * create runs.
 */
package com.obdario.ui.journey.upgrade

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.account.AccountService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.order.OrderService
import com.obdario.service.GA4EcommerceTrackingService
import org.koin.core.context.GlobalContext

class TravelClassUpgradeViewModelFactory(
    private val mobileOffersService: MobileOffersService,
    private val flightKey: OrderFlightKey,
    private val navArgShowWaitListOnly: Boolean,
    private val appContext: Application,
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked because of type erasure; the isAssignableFrom test below is
     * what keeps it from failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for TravelClassUpgradeViewModel or any supertype of it; every other class
        // reaches the exception.
        if (modelClass.isAssignableFrom(TravelClassUpgradeViewModel::class.java)) {
            return TravelClassUpgradeViewModel(
                mobileOffersService,
                OrderService.getInstance(),
                AccountService.getInstance(),
                flightKey,
                navArgShowWaitListOnly,
                ecommerceTrackingService = GlobalContext.get().get<GA4EcommerceTrackingService>(),
                appContext = appContext
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
