/*
 * Forces an order refresh and suspends until the launched job finishes.
 */
package com.obdario.domain.order

internal class UpdateOrdersAndProfileJob (private val service: OrderService) {
    suspend fun run() {
        service.launchRefreshOrders(forceOrderUpdate = true).join()
    }
}
