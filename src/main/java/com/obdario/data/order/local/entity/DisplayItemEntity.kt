/*
 * Room table row describing what is displayed for one passenger on one segment of an order.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lightTicketInfoBox is optional; rowId is the key that services match in
 * DisplayItemEntityWithAllRelations.
 */
@Entity
data class DisplayItemEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val segmentId: String,
    val passengerId: String,
    val lightTicketInfoBox: InfoBoxEntity? = null
)
