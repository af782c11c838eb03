/*
 * Builds CheckoutViewModel for a ViewModelProvider, passing on the order and payment data it was
 * given. Each create call makes a new whitelist service and a new purchase tracking service.
 */
package com.obdario.ui.journey.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.service.RemoteConfService

class CheckoutViewModelFactory(
    private val orderId: OrderId,
    private val paymentData: CreditCardPaymentData,
    private val shoppingCartService: ShoppingCartService,
    private val orderService: OrderService,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only CheckoutViewModel or a supertype of it is accepted, so the cast to T holds; any
        // other class throws IllegalArgumentException.
        return when {
            // checkoutService is left to its default, so each ViewModel built here gets its own
            // CheckoutService.
            modelClass.isAssignableFrom(CheckoutViewModel::class.java) ->
                CheckoutViewModel(
                    orderId = orderId,
                    paymentData = paymentData,
                    whitelistUriService = WhitelistUriService(
                        RemoteConfService,
                        FirebaseGA4Analytics,
                    ),
                    ecommerceTrackingService = GA4EcommerceTrackingService(shoppingCartService, orderService),
                ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
