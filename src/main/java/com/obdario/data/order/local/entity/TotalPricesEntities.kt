package com.obdario.data.order.local.entity

import java.util.IdentityHashMap

/**
 * parents is keyed by identity, not equals, so two data-class instances with equal fields stay
 * separate entries.
 */
internal data class TotalPricesEntities(
    val parents: IdentityHashMap<TotalPricesEntity, TotalPricesDetailEntity>,
    val details: List<TotalPricesDetailEntity>,
    val splits: List<TotalPriceSplitEntity>,
    val prices: List<TotalPriceEntity>,
    val charges: List<ChargeEntity>
)
