/*
 * Flattens one order's nested total-prices model into four flat row lists (details, splits, prices
 * and charges) and an identity map that links each split, price and charge row to the row above
 * it. The public toEntity walks the tree from the top down: each detail yields splits, each split
 * yields at most one price, and each price yields charges. Every level appends to lists handed
 * down by the caller instead of returning values. Detail rows are never keys in the map; they
 * carry the order id instead. All state lives inside one call, so an instance can be reused.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.ChargeType
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.local.entity.TotalPricesDetailEntity
import com.obdario.data.order.local.entity.TotalPricesEntities
import com.obdario.data.order.local.entity.TotalPricesSplitEntity
import com.obdario.data.order.local.entity.TotalPricesType
import com.obdario.data.order.model.ObdarioCharge
import com.obdario.data.order.model.ObdarioPrice
import com.obdario.data.order.model.ObdarioTotalPrices
import com.obdario.data.order.model.ObdarioTotalPricesDetails
import com.obdario.data.order.model.ObdarioTotalPricesSplit
import com.obdario.domain.order.model.OrderId
import java.util.IdentityHashMap

internal class TotalPriceToEntityConverter() {

    // Every created child entity is mapped to its parent entity in `parents`
    internal fun toEntity(item: ObdarioTotalPrices, orderId: OrderId): TotalPricesEntities {
        // Keys are compared by reference, so two rows with equal fields (for example two identical
        // charges under different prices) still get separate parent links; a value-keyed map could
        // let one link overwrite the other.
        val parents = IdentityHashMap<Any, Any>()
        val details = ArrayList<TotalPricesDetailEntity>()
        val splits = ArrayList<TotalPricesSplitEntity>()
        val prices = ArrayList<PriceEntity>()
        val charges = ArrayList<ChargeEntity>()

        // Each checkout's index is its position in the list, so three checkouts give detail rows
        // with indices 0, 1 and 2. A null checkouts list adds no rows.
        details.addAll(item.checkouts?.mapIndexed { idx, checkout ->
            TotalPricesDetailEntity(
                orderId = orderId.value,
                totalPricesType = TotalPricesType.CHECKOUTS,
                index = idx,
                checkoutId = checkout.id,
                checkoutTimestamp = checkout.timestamp,
            ).also { entity ->
                toEntity(checkout.prices, entity, parents, splits, prices, charges)
            }
        } ?: emptyList())

        // Included, pending and unpaid each add at most one detail row, and only when present, so
        // the details list holds the checkouts first and then these in this order.
        item.included?.let { included ->
            details.add(
                TotalPricesDetailEntity(
                    orderId = orderId.value,
                    totalPricesType = TotalPricesType.INCLUDED,
                ).also { entity ->
                    toEntity(included, entity, parents, splits, prices, charges)
                }
            )
        }

        item.pending?.let { included ->
            details.add(
                TotalPricesDetailEntity(
                    orderId = orderId.value,
                    totalPricesType = TotalPricesType.PENDING,
                ).also { entity ->
                    toEntity(included, entity, parents, splits, prices, charges)
                }
            )
        }

        item.unpaid?.let { included ->
            details.add(
                TotalPricesDetailEntity(
                    orderId = orderId.value,
                    totalPricesType = TotalPricesType.UNPAID,
                ).also { entity ->
                    toEntity(included, entity, parents, splits, prices, charges)
                }
            )
        }

        return TotalPricesEntities(
            parents = parents,
            details = details,
            splits = splits,
            prices = prices,
            charges = charges,
        )
    }

    /**
     * A null item or null parts add no splits, but the detail row is already in the list and is
     * kept even when it ends up with no children. Parts are processed in the order total, flight,
     * services.
     */
    private fun toEntity(
        item: ObdarioTotalPricesDetails?,
        detailEntity: TotalPricesDetailEntity,
        parents: IdentityHashMap<Any, Any>,
        splits: MutableList<TotalPricesSplitEntity>,
        prices: MutableList<PriceEntity>,
        charges: MutableList<ChargeEntity>,
    ) {
        item?.total?.let { details ->
            toEntity(
                details,
                detailEntity,
                TotalPriceDetailType.TOTAL,
                parents,
                splits,
                prices,
                charges
            )
        }
        item?.flight?.let { flight ->
            toEntity(
                flight,
                detailEntity,
                TotalPriceDetailType.FLIGHT,
                parents,
                splits,
                prices,
                charges
            )
        }
        item?.services?.let { services ->
            toEntity(
                services,
                detailEntity,
                TotalPriceDetailType.SERVICES,
                parents,
                splits,
                prices,
                charges
            )
        }
    }

    private fun toEntity(
        item: ObdarioTotalPricesSplit,
        detailEntity: TotalPricesDetailEntity,
        totalPriceDetailType: TotalPriceDetailType,
        parents: IdentityHashMap<Any, Any>,
        splits: MutableList<TotalPricesSplitEntity>,
        prices: MutableList<PriceEntity>,
        charges: MutableList<ChargeEntity>,
    ) {
        // The single TOTAL split always uses index 0 and is created for every part that is
        // present.
        item.total.let { total ->
            TotalPricesSplitEntity(
                index = 0,
                totalPriceDetailType = totalPriceDetailType,
                totalPriceSplitType = TotalPriceSplitType.TOTAL,
            ).also { split ->
                splits.add(split)
                parents[split] = detailEntity
                toEntity(total, split, parents, prices, charges)
            }
        }
        // Per-passenger splits also all use index 0; what tells them apart under one detail and
        // part is passengerId.
        item.totalPerPax.forEach { (ptc, price) ->
            TotalPricesSplitEntity(
                index = 0,
                totalPriceDetailType = totalPriceDetailType,
                totalPriceSplitType = TotalPriceSplitType.TOTAL_PER_PAX,
                passengerId = ptc,
            ).also { split ->
                splits.add(split)
                parents[split] = detailEntity
                toEntity(price, split, parents, prices, charges)
            }
        }
        // Here the index is the category's position in the list. With categories [A, B] and two
        // passengers in B, both of B's splits get index 1.
        item.totalPerCategory?.forEachIndexed { catSortId, item ->
            val category = item.category
            item.totalPerPax?.forEach { (ptc, price) ->
                TotalPricesSplitEntity(
                    index = catSortId,
                    totalPriceDetailType = totalPriceDetailType,
                    totalPriceSplitType = TotalPriceSplitType.TOTAL_PER_CATEGORY,
                    passengerId = ptc,
                    category = category,
                    quantity = price.quantity,
                ).also { split ->
                    splits.add(split)
                    parents[split] = detailEntity
                    // An entry without a price still keeps its split row and quantity, but gets no
                    // price row beneath it.
                    price.price?.let { price -> toEntity(price, split, parents, prices, charges) }
                }
            }
        }
    }

    private fun toEntity(
        item: ObdarioPrice,
        splitEntity: TotalPricesSplitEntity,
        parents: IdentityHashMap<Any, Any>,
        prices: MutableList<PriceEntity>,
        charges: MutableList<ChargeEntity>,
    ) {
        // Copies every amount field across unchanged; no totals are recomputed here.
        val priceEntity = PriceEntity(
            balance = item.balance,
            baseFare = item.baseFare,
            originalBaseFare = item.originalBaseFare,
            originalTotalAmount = item.originalTotalAmount,
            penalty = item.penalty,
            totalAmount = item.totalAmount,
            totalAmountPaid = item.totalAmountPaid,
            totalFees = item.totalFees,
            totalPoints = item.totalPoints,
            totalSurcharges = item.totalSurcharges,
            totalTax = item.totalTax,
        )

        parents[priceEntity] = splitEntity

        prices.add(priceEntity)
        // Charge lists are walked as fees, then surcharges, then taxes. Each list restarts its
        // index at 0, so a charge is identified by its type, its index and its parent price. Two
        // fees and one tax give fee indices 0 and 1 and tax index 0.
        toEntity(item.fees, ChargeType.FEES, priceEntity, parents, charges)
        toEntity(item.surcharges, ChargeType.SURCHARGES, priceEntity, parents, charges)
        toEntity(item.taxes, ChargeType.TAXES, priceEntity, parents, charges)
    }

    private fun toEntity(
        items: List<ObdarioCharge>?,
        chargeType: ChargeType,
        parent: PriceEntity,
        parents: IdentityHashMap<Any, Any>,
        charges: MutableList<ChargeEntity>,
    ) {
        // A null list adds nothing; an empty one also adds nothing.
        items?.forEachIndexed { index, charge ->
            val entity = ChargeEntity(
                index = index,
                chargeType = chargeType,
                amount = charge.amount,
                code = charge.code,
                currencyCode = charge.currencyCode,
            )

            charges.add(entity)
            // Links the charge to the price row passed in, so charges of different prices stay
            // apart even with equal indices.
            parents[entity] = parent
        }
    }
}
