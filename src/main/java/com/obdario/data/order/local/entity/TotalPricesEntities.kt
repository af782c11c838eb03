/*
 * Bundles detail, split, price and charge rows plus an identity map whose keys match by reference,
 * not equals.
 */
package com.obdario.data.order.local.entity

import java.util.IdentityHashMap

internal data class TotalPricesEntities(
    val parents: IdentityHashMap<Any, Any>,
    val details: List<TotalPricesDetailEntity>,
    val splits: List<TotalPricesSplitEntity>,
    val prices: List<PriceEntity>,
    val charges: List<ChargeEntity>
)
