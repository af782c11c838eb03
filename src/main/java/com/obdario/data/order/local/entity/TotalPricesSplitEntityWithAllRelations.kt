/*
 * Pairs one total price split entity with a list of price entities.
 */
package com.obdario.data.order.local.entity

data class TotalPricesSplitEntityWithAllRelations(
    val totalPriceSplit: TotalPricesSplitEntity,
    val prices: List<PriceEntityWithAllRelations>
)
