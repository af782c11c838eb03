/*
 * Creates AncillaryViewModel instances for the lifecycle provider. It passes through the
 * application, order and offers services it was given, and on each create call it resolves the GA4
 * ecommerce tracking service from Koin's global container.
 */
package com.obdario.ui.journey.ancillaries

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.order.OrderService
import com.obdario.service.GA4EcommerceTrackingService
import org.koin.core.context.GlobalContext

class AncillaryViewModelFactory(
    private val appContext: Application,
    private val orderService: OrderService,
    private val mobileOffersService: MobileOffersService
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AncillaryViewModel or one of its supertypes, and every other class falls through
        // to the exception.
        if (modelClass.isAssignableFrom(AncillaryViewModel::class.java)) {
            return AncillaryViewModel(
                appContext = appContext,
                orderService = orderService,
                mobileOffersService = mobileOffersService,
                ecommerceTrackingService = GlobalContext.get()
                    .get<GA4EcommerceTrackingService>()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
