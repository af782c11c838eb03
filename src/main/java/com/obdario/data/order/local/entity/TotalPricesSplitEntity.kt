package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.obdario.data.order.model.shared.AncillaryCategory

/**
 * Entity for holding [com.obdario.data.order.model.shared.TotalPrices.Split] objects as parent
 * of multiple [TotalPriceEntity].
 */
@Entity
data class TotalPricesSplitEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val totalPriceDetailId: Long = 0,
    val index: Int?,
    val totalPriceDetailType: TotalPriceDetailType,
    val totalPriceSplitType: TotalPriceSplitType,
    val passengerId: String? = null,
    val category: AncillaryCategory? = null,
    val quantity: Int? = null
)
