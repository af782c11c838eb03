/*
 * Locks orders for five minutes (60 * 5 * 1000 ms) by storing the time each was last returned by
 * getUnlockedOrders. Calls made before then skip the order unless the mode is FORCE. unlock
 * removes the stamp, so the order is free at once.
 */
package com.obdario.data.offers.repo

import com.obdario.domain.order.model.OrderId
import java.util.concurrent.ConcurrentHashMap

class OrdersLocker {

    private val OFFERS_EXPIRATION_MILLIS = 60 * 5 * 1000

    private val timestampsForOrders = ConcurrentHashMap<OrderId, Long>()

    // Returns the orders that may be updated now and locks each of them with the current time
    @Synchronized
    fun getUnlockedOrders(orders: List<OrderId>, offerUpdateMode: OfferUpdateMode): List<OrderId> {
        val forceUpdate = offerUpdateMode == OfferUpdateMode.FORCE
        val now = System.currentTimeMillis()
        return orders
            .filter { orderId ->
                when {
                    forceUpdate -> true
                    isLockExpired(orderId, now) -> true
                    else -> false
                }.also { unlocked ->
                    if (unlocked) {
                        // Forced orders are stamped as well, which restarts their five-minute
                        // window.
                        timestampsForOrders[orderId] = now
                    }
                }
            }
    }

    fun unlock(orderId: OrderId) {
        timestampsForOrders.remove(orderId)
    }

    private fun isLockExpired(orderId: OrderId, now: Long): Boolean {
        val timestamp = timestampsForOrders[orderId]
        return when {
            // A lock holds while stamp + 300000 is at least now: an order stamped at 1000 is still
            // locked at 301000 and free at 301001. An order with no stamp is always free.
            timestamp != null && timestamp + OFFERS_EXPIRATION_MILLIS >= now -> false
            else -> true
        }
    }
}
