package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.ChargeType
import com.obdario.data.order.local.entity.PriceEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.local.entity.TotalPricesSplitEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPricesType
import com.obdario.data.order.model.ObdarioCharge
import com.obdario.data.order.model.ObdarioPrice
import com.obdario.data.order.model.ObdarioServiceCategoryPriceItem
import com.obdario.data.order.model.ObdarioServicePricePerPassenger
import com.obdario.data.order.model.ObdarioTotalPrices
import com.obdario.data.order.model.ObdarioTotalPricesCheckoutDetails
import com.obdario.data.order.model.ObdarioTotalPricesDetails
import com.obdario.data.order.model.ObdarioTotalPricesSplit

class TotalPriceToDomainConverter {

    fun toDomainModel(
        items: List<TotalPriceDetailEntityWithAllRelations>
    ): ObdarioTotalPrices {
        return ObdarioTotalPrices(
            checkouts = items.filter {
                it.totalPricesDetail.totalPricesType == TotalPricesType.CHECKOUTS
            }.sortedBy {
                // Checkouts are ordered by their stored index, so the domain list does not depend
                // on the order the rows were loaded in.
                it.totalPricesDetail.index
            }.map {
                ObdarioTotalPricesCheckoutDetails(
                    id = it.totalPricesDetail.checkoutId,
                    prices = toTotalPricesDetailsDomainModel(splits = it.totalPriceSplits),
                    timestamp = it.totalPricesDetail.checkoutTimestamp
                )
            },
            included = mapPriceDetails(items, TotalPricesType.INCLUDED),
            pending = mapPriceDetails(items, TotalPricesType.PENDING),
            unpaid = mapPriceDetails(items, TotalPricesType.UNPAID)
        )
    }
    
    /**
     * Only the first row of the requested type is used and any later duplicates are ignored; with
     * no matching row the result is null.
     */
    private fun mapPriceDetails(
        items: List<TotalPriceDetailEntityWithAllRelations>,
        totalPricesType: TotalPricesType
    ): ObdarioTotalPricesDetails? = items.find { it.totalPricesDetail.totalPricesType == totalPricesType }
        ?.totalPriceSplits
        ?.let { toTotalPricesDetailsDomainModel(it) }

    private fun toTotalPricesDetailsDomainModel(
        splits: List<TotalPricesSplitEntityWithAllRelations>
    ): ObdarioTotalPricesDetails {
        return ObdarioTotalPricesDetails(
            flight = splits
                .filter { it.totalPriceSplit.totalPriceDetailType == TotalPriceDetailType.FLIGHT }
                .let {
                    serviceCatalogItemtoDomainModel(it)
                },
            services = splits
                .filter { it.totalPriceSplit.totalPriceDetailType == TotalPriceDetailType.SERVICES }
                .let {
                    serviceCatalogItemtoDomainModel(it)
                },
            total = splits
                .filter { it.totalPriceSplit.totalPriceDetailType == TotalPriceDetailType.TOTAL }
                .let {
                    serviceCatalogItemtoDomainModel(it)
                }
        )
    }

    /**
     * An empty group returns null, so a missing flight, services or total group becomes a null
     * field rather than an empty split.
     */
    private fun serviceCatalogItemtoDomainModel(
        item: List<TotalPricesSplitEntityWithAllRelations>
    ) : ObdarioTotalPricesSplit? {
        if (item.isEmpty()) return null
        return ObdarioTotalPricesSplit(
            total = mapTotal(item),
            totalPerCategory = mapTotalPerCategory(item),
            totalPerPax = mapTotalPerPax(item)
        )
    }

    private fun mapTotal(item: List<TotalPricesSplitEntityWithAllRelations>): ObdarioPrice {
        // A non-empty group must contain a TOTAL split with at least one price, otherwise first
        // throws NoSuchElementException and the whole conversion fails.
        return item.first {
            it.totalPriceSplit.totalPriceSplitType == TotalPriceSplitType.TOTAL
        }.run {
            priceToDomainModel(prices.first())
        }
    }

    private fun mapTotalPerPax(item: List<TotalPricesSplitEntityWithAllRelations>): Map<String, ObdarioPrice> {
        return item
            .filter { it.totalPriceSplit.totalPriceSplitType == TotalPriceSplitType.TOTAL_PER_PAX }
            .groupBy { it.totalPriceSplit.passengerId.orEmpty() }
            .mapValues {
                priceToDomainModel(it.value.first().prices.first())
            }
    }

    /**
     * Scalar amounts come from the price entity itself, while the single charges list is filtered
     * three times to fill fees, surcharges and taxes.
     */
    private fun priceToDomainModel(
        item: PriceEntityWithAllRelations
    ) = item.price.run {
        ObdarioPrice(
            balance = balance,
            baseFare = baseFare,
            fees = chargesToDomainModel(item.charges, ChargeType.FEES),
            originalBaseFare = originalBaseFare,
            originalTotalAmount = originalTotalAmount,
            penalty = penalty,
            surcharges = chargesToDomainModel(item.charges, ChargeType.SURCHARGES),
            taxes = chargesToDomainModel(item.charges, ChargeType.TAXES),
            totalAmount = totalAmount,
            totalAmountPaid = totalAmountPaid,
            totalFees = totalFees,
            totalPoints = totalPoints,
            totalSurcharges = totalSurcharges,
            totalTax = totalTax
        )
    }

    private fun mapTotalPerCategory(item: List<TotalPricesSplitEntityWithAllRelations>): List<ObdarioServiceCategoryPriceItem> {
        return item
            .filter { it.totalPriceSplit.totalPriceSplitType == TotalPriceSplitType.TOTAL_PER_CATEGORY }
            .sortedBy {
                it.totalPriceSplit.index
            }
            .groupBy {
                it.totalPriceSplit.index
            }.map { entry ->
                ObdarioServiceCategoryPriceItem(
                    category = entry.value.first().totalPriceSplit.category,
                    totalPerPax = entry.value.groupBy { pair ->
                        pair.totalPriceSplit.passengerId.orEmpty()
                    }.mapValues {
                        ObdarioServicePricePerPassenger(
                            price = it.value.first().run {
                                // Unlike mapTotalPerPax, a split with no prices gives a null price
                                // here instead of throwing.
                                prices.firstOrNull()?.let { priceToDomainModel(it) }
                            },
                            quantity = it.value.first().totalPriceSplit.quantity
                        )
                    }
                )
            }
    }

    /**
     * Charges keep their stored index order within each type, and a type with no matching charges
     * yields an empty list.
     */
    private fun chargesToDomainModel(item: List<ChargeEntity>, chargeType: ChargeType): List<ObdarioCharge> {
        return item.filter {
            it.chargeType == chargeType
        }.sortedBy {
            it.index
        }.map {
            ObdarioCharge(
                amount = it.amount,
                code = it.code,
                currencyCode = it.currencyCode
            )
        }
    }
}
