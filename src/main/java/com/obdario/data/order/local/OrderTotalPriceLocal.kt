/*
 * Saves an order's price tree into four tables (details, splits, prices and charges) and turns
 * stored rows back into the domain model. Inserts run parent-first because each child row needs
 * the id its parent was given. The converted entity's parents map links every child object to its
 * parent object, and an identity map turns those parents into row ids.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.TotalPriceToDomainConverter
import com.obdario.data.order.local.converters.TotalPriceToEntityConverter
import com.obdario.data.order.local.dao.TotalPriceDao
import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.TotalPriceDetailEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPricesEntities
import com.obdario.data.order.local.entity.TotalPricesSplitEntity
import com.obdario.data.order.model.ObdarioTotalPrices
import com.obdario.data.order.remote.model.OrderResponse

import java.util.IdentityHashMap

class OrderTotalPriceLocal private constructor(
    private val totalPriceDao: TotalPriceDao,
    private val toEntityConverter: TotalPriceToEntityConverter,
    private val toDomainConverter: TotalPriceToDomainConverter
) {

    suspend fun insertPrices(order: OrderResponse) {
        // An order whose prices are null writes nothing at all.
        val entity = order.prices?.let { toEntityConverter.toEntity(it, order.id) } ?: return
        // Maps each inserted entity to its generated row id so children can reference their parent
        val entityLookup = IdentityHashMap<Any, Long>()

        val detailsIds = totalPriceDao.insertDetails(entity.details)
        // IdentityHashMap keys by reference, so two equal data objects still get their own ids;
        // pairing by index assumes the ids come back in the same order as the input list.
        detailsIds.forEachIndexed { index, id -> entityLookup[entity.details[index]] = id }

        val splitsWithDetailsId = entity.splits.map {
            // copy makes a new object, but the lookup uses the original parent object from
            // parents, so the key still matches; a child whose parent got no id throws
            // IllegalStateException.
            it.copy(totalPriceDetailId = entityLookup[entity.parents[it]]
                ?: throw IllegalStateException("Required value was null."))
        }

        val splitIds = totalPriceDao.insertSplits(splitsWithDetailsId)
        splitIds.forEachIndexed { index, id -> entityLookup[entity.splits[index]] = id }

        val pricesWithSplitsId = entity.prices.map {
            it.copy(
                totalPriceSplitId = entityLookup[entity.parents[it]]
                    ?: throw IllegalStateException("Required value was null.")
            )
        }

        val priceIds = totalPriceDao.insertPrices(pricesWithSplitsId)
        priceIds.forEachIndexed { index, id -> entityLookup[entity.prices[index]] = id }

        val chargesWithPriceId = entity.charges.map {
            it.copy(
                priceId = entityLookup[entity.parents[it]]
                    ?: throw IllegalStateException("Required value was null.")
            )
        }

        // Charges are the leaves of the tree, so their ids are not recorded.
        totalPriceDao.insertCharges(chargesWithPriceId)
    }

    fun toDomainModel(prices: List<TotalPriceDetailEntityWithAllRelations>): ObdarioTotalPrices = toDomainConverter.toDomainModel(prices)

    companion object {
        fun build(db: ObdarioDatabase) = OrderTotalPriceLocal(
            db.totalPricesDao(),
            TotalPriceToEntityConverter(),
            TotalPriceToDomainConverter()
        )
    }
}
