/*
 * Turns stored checkout rows and their item rows into domain checkouts. Both levels are sorted by
 * their stored index before mapping, which restores the order in which they were saved.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.CheckoutEntityWithAllRelations
import com.obdario.data.order.local.entity.CheckoutItemEntity
import com.obdario.data.order.model.ObdarioOrderCheckout
import com.obdario.data.order.model.ObdarioOrderCheckoutItem

/**
 * Converter for a list of Checkout items from database item to a domain object.
 */
class CheckoutToDomainConverter {
    fun checkoutEntityListToDomainModel(items: List<CheckoutEntityWithAllRelations>): List<ObdarioOrderCheckout> {
        // Sorting by index removes any dependence on the row order the query returns, and sortedBy
        // is stable, so rows with equal indexes keep their incoming order.
        return items.sortedBy { it.orderCheckout.index }.map {
            ObdarioOrderCheckout(
                it.orderCheckout.id,
                toDomainModel(it.orderCheckoutItems),
                it.orderCheckout.timestamp,
            )
        }
    }

    private fun toDomainModel(items: List<CheckoutItemEntity>): List<ObdarioOrderCheckoutItem> {
        return items.sortedBy { it.index }.map {
            ObdarioOrderCheckoutItem(it.id)
        }
    }
}
