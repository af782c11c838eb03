/*
 * Room query result pairing a PriceEntity with every ChargeEntity row whose price_id equals its
 * rowId, or an empty list when none match.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class PriceEntityWithAllRelations(
    @Embedded val price: PriceEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "price_id",
        entity = ChargeEntity::class
    )
    val charges: List<ChargeEntity>
)
