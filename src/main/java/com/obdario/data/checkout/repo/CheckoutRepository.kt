/*
 * Requests checkout URLs and adds services through CheckoutRemote, first looking up order data
 * (auth details or a hash) in OrderRepository where a call needs it. The upgrade and addServices
 * calls switch to the IO dispatcher, while the ancillary call runs in the caller's context. The
 * two URL calls unwrap the remote result with valueOrNull into a nullable response; addServices
 * returns the Result unchanged.
 */
package com.obdario.data.checkout.repo

import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.checkout.model.CheckoutUrlResponse
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.checkout.model.ManageServicesResponse
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.order.OrderRepository
import com.obdario.domain.common.Result
import com.obdario.domain.order.model.OrderId
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Defaults come from the Koin root scope, the OrderRepository singleton and
 * DefaultDispatcherProvider; passing arguments swaps them, for example in tests.
 */
class CheckoutRepository(
    private val checkoutRemote: CheckoutRemote = GlobalContext.get().scopeRegistry.rootScope.get(),
    private val orderRepository: OrderRepository = OrderRepository.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) {
    suspend fun fetchCheckoutUrlForOneUpgrade(orderId: OrderId, payload: MobileOneUpgradeRequest): CheckoutUrlResponse? {
        return withContext(dispatcherProvider.io()) {
            // Auth details come back as a list for the given ids; an empty result or a missing last
            // name means no usable last name, so no upgrade URL is requested and null is returned.
            val details = orderRepository.getOrderApiAuthDetailsByOrderIds(listOf(orderId)).firstOrNull() ?: return@withContext null
            checkoutRemote.fetchCheckoutUrlForOneUpgrade(orderId, details.lastName ?: return@withContext null, payload).valueOrNull()
        }
    }

    suspend fun addServicesAndFetchCheckoutUrlForAncillary(
        manageServicesRequest: ManageServicesRequest, service: CheckoutServiceName
    ): CheckoutUrlResponse? {
        // No withContext here, so this remote call runs on whatever dispatcher the caller uses.
        return checkoutRemote.addServicesAndFetchCheckoutUrlForAncillary(manageServicesRequest, service).valueOrNull()
    }

    suspend fun addServices(orderId: OrderId, payload: ManageServicesRequest): Result<ManageServicesResponse> =
        withContext(dispatcherProvider.io()) {
            // The payload is copied with the order's hash as its first constructor argument; a
            // missing hash becomes an empty string and the request still goes out, unlike the
            // upgrade path, which returns null.
            checkoutRemote.addServices(payload.copy(orderRepository.getHashByOrderId(orderId) ?: ""))
        }
}
