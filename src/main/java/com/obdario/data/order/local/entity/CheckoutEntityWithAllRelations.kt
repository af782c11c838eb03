/*
 * Room query result that loads a checkout together with its items.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills orderCheckoutItems with every CheckoutItemEntity whose orderCheckoutId equals this
 * checkout's rowId, giving an empty list when none match.
 */
data class CheckoutEntityWithAllRelations(
    @Embedded val orderCheckout: CheckoutEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "orderCheckoutId",
        entity = CheckoutItemEntity::class,
    )
    val orderCheckoutItems: List<CheckoutItemEntity>
)
