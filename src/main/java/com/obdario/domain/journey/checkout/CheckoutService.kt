/*
 * Wraps checkout repository calls that add services to an order and fetch a payment redirection
 * URL, logging failures and reporting them to analytics. For the URL, a ManageServicesRequest
 * payload first clears unpaid services through OrderService, then sends the request with a fresh
 * hash. A MobileOneUpgradeRequest payload fetches its URL directly.
 */
package com.obdario.domain.journey.checkout

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.checkout.repo.CheckoutRepository
import com.obdario.data.order.OrderRepository
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.obdario.ui.journey.checkout.CreditCardPaymentData
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Checkout service's main purpose is to:
 * - orchestrate ancillary / ONE checkout
 */
class CheckoutService(
    private val checkoutRepository: CheckoutRepository = CheckoutRepository(),
    private val orderService: OrderService = OrderService.getInstance(),
    private val orderRepository: OrderRepository = OrderRepository.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val firebaseGa4Analytics: FirebaseGA4Analytics = FirebaseGA4Analytics
) {

    /**
     * Add services to order. Returns true when the services were added, false on any failure.
     */
    suspend fun addServicesToOrder(
        orderId: OrderId,
        payload: ManageServicesRequest
    ): Boolean {
        // Any throwable, cancellation included, is caught, logged, reported and turned into false.
        return try {
            // True is returned only when the repository result holds a value.
            checkoutRepository.addServices(orderId, payload).valueOrNull() != null
        } catch (error: Throwable) {
            Log.e("Failed to call checkoutRepository.addServices", error)
            FirebaseGA4Analytics.trackException(error)
            false
        }
    }

    suspend fun loadCheckoutRedirectionUrl(
        paymentData: CreditCardPaymentData,
        orderId: OrderId
    ): Result<String?> {
        // All URL work runs on the injected IO dispatcher.
        return withContext(dispatcherProvider.io()) {
            try {
                val checkoutUrlResponse = when (val payload = paymentData.requestPayload) {
                    is ManageServicesRequest -> { // Ancillary
                        // A throw here returns Result.failure at once. This is the only path that
                        // yields a failure result.
                        val hash = try {
                            orderService.removeUnpaidServices(orderId)
                        } catch (error: Throwable) {
                            Log.e("removeUnpaidServices failed", error)
                            firebaseGa4Analytics.trackException(error)
                            return@withContext Result.failure(error)
                        }
                        // The request is copied with the hash from removeUnpaidServices. If that
                        // hash is null, the hash stored for the order is used.
                        checkoutRepository.addServicesAndFetchCheckoutUrlForAncillary(
                            payload.copy(
                                hash = hash ?: orderRepository.getHashByOrderId(orderId)
                            ),
                            paymentData.serviceName
                        )
                    }

                    is MobileOneUpgradeRequest -> checkoutRepository.fetchCheckoutUrlForOneUpgrade(
                        orderId,
                        payload
                    )

                    else -> null
                }

                // Any other payload type gives null. It is logged but still returned below as a
                // success with a null URL.
                if (checkoutUrlResponse == null) {
                    Log.e("fetchCheckoutUrl failed")
                }

                return@withContext Result.success(checkoutUrlResponse?.checkoutRedirectionUrl)

            } catch (error: Throwable) {
                Log.e("fetchCheckoutUrl failed", error)
                firebaseGa4Analytics.trackException(error)
                // Errors after the hash step, such as repository errors, also give success(null).
                // Callers see them the same as the no-URL case.
                Result.success(null)
            }
        }
    }

}
