/*
 * Saves an order response's checkouts and their items to the local database, and turns stored
 * checkout rows back into domain checkouts. Saving uses the entity converter and the checkout DAO
 * in two steps: checkout rows first, then item rows linked to the ids those inserts return.
 * Reading just hands off to the domain converter.
 */
package com.obdario.data.order.local

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.CheckoutToDomainConverter
import com.obdario.data.order.local.converters.CheckoutToEntityConverter
import com.obdario.data.order.local.dao.CheckoutDao
import com.obdario.data.order.local.entity.CheckoutEntityWithAllRelations
import com.obdario.data.order.model.ObdarioOrderCheckout
import com.obdario.data.order.remote.model.OrderResponse

@StabilityInferred(parameters = 0)
class OrderCheckoutLocal private constructor(
    private val checkoutDao: CheckoutDao,
    private val toEntityConverter: CheckoutToEntityConverter,
    private val toDomainConverter: CheckoutToDomainConverter,
) {

    suspend fun insertCheckouts(order: OrderResponse) {
        // A null checkout list saves nothing, not even item rows.
        val checkouts = order.checkouts ?: return
        val checkoutEntities = toEntityConverter.toEntity(checkouts, order.id)
        val checkoutsIds = checkoutDao.insertCheckouts(checkoutEntities)
        // Each checkout's items are linked to their parent by position, so the DAO must return one
        // id per entity in input order. For example, with two checkouts and ids [7, 8], the second
        // checkout's items get 8.
        val checkoutItemEntities = checkouts.flatMapIndexed { index, checkoutResponse ->
            toEntityConverter.toEntity(checkoutResponse.items, checkoutsIds[index])
        }
        checkoutDao.insertCheckoutItems(checkoutItemEntities)
    }

    fun checkoutEntityToDomainModel(items: List<CheckoutEntityWithAllRelations>): List<ObdarioOrderCheckout> {
        return toDomainConverter.checkoutEntityListToDomainModel(items)
    }

    companion object {
        /**
         * The only way to create an instance, because the constructor is private; the DAO comes
         * from the given database.
         */
        fun build(db: ObdarioDatabase): OrderCheckoutLocal =
            OrderCheckoutLocal(
                checkoutDao = db.checkoutDao(),
                toEntityConverter = CheckoutToEntityConverter(),
                toDomainConverter = CheckoutToDomainConverter(),
            )
    }
}
