/*
 * Room table of price detail rows, several of which may share one orderId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Splits reference rowId, which Room assigns when the row is inserted with 0.
 */
@Entity
data class TotalPricesDetailEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val totalPricesType: TotalPricesType,
    val index: Int? = null,
    val checkoutId: String? = null,
    val checkoutTimestamp: OffsetDateTime? = null
)
