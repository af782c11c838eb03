/*
 * Joins a price detail row to the split rows whose totalPriceDetailId equals its generated rowId,
 * each with nested relations.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class TotalPriceDetailEntityWithAllRelations(
    @Embedded val totalPricesDetail: TotalPricesDetailEntity,
    @Relation(entity = TotalPricesSplitEntity::class, parentColumn = "rowId", entityColumn = "totalPriceDetailId")
    val totalPriceSplits: List<TotalPricesSplitEntityWithAllRelations>
)
