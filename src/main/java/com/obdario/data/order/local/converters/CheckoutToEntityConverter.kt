/*
 * Flattens domain checkouts and their items into database rows. Each element's list position is
 * stored as its index, which the domain converter sorts on to rebuild the same order.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.CheckoutEntity
import com.obdario.data.order.local.entity.CheckoutItemEntity
import com.obdario.data.order.model.ObdarioOrderCheckout
import com.obdario.data.order.model.ObdarioOrderCheckoutItem
import com.obdario.domain.order.model.OrderId

class CheckoutToEntityConverter {

    internal fun toEntity(checkouts: List<ObdarioOrderCheckout>, orderId: OrderId): List<CheckoutEntity> {
        return checkouts.mapIndexed { index, checkout ->
            CheckoutEntity(
                orderId = orderId.value,
                index = index,
                id = checkout.id,
                timestamp = checkout.timestamp,
                )
        }
    }

    /**
     * A null item list yields no rows, the same as an empty list, and every item row is linked to
     * the orderCheckoutId passed by the caller.
     */
    internal fun toEntity(items: List<ObdarioOrderCheckoutItem>?, orderCheckoutId: Long): List<CheckoutItemEntity> {
        return items?.mapIndexed { index, checkoutItem ->
            CheckoutItemEntity(
                orderCheckoutId = orderCheckoutId,
                index = index,
                id = checkoutItem.id,
                )
        } ?: emptyList()
    }
}
