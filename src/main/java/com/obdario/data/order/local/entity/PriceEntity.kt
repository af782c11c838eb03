/*
 * Room table row holding the money breakdown of one price, each amount stored as a single
 * ObdarioAmount column; only totalAmount is required and the other amounts are null when absent.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioAmount

/**
 * A rowId of 0 is replaced by a generated key on insert, and ChargeEntity rows reference that key
 * through price_id; totalPriceSplitId also defaults to 0.
 */
@Entity
data class PriceEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    @ColumnInfo(name = "total_price_split_id")
    val totalPriceSplitId: Long = 0,
    @ColumnInfo("balance")
    val balance: ObdarioAmount? = null,
    @ColumnInfo(name = "base_fare")
    val baseFare: ObdarioAmount? = null,
    @ColumnInfo(name = "original_base_fare")
    val originalBaseFare: ObdarioAmount? = null,
    @ColumnInfo(name = "original_total_amount")
    val originalTotalAmount: ObdarioAmount? = null,
    @ColumnInfo("penalty")
    val penalty: ObdarioAmount? = null,
    @ColumnInfo(name = "total_amount")
    val totalAmount: ObdarioAmount,
    @ColumnInfo(name = "total_amount_paid")
    val totalAmountPaid: ObdarioAmount? = null,
    @ColumnInfo(name = "total_fees")
    val totalFees: ObdarioAmount? = null,
    @ColumnInfo(name = "total_points")
    val totalPoints: ObdarioAmount? = null,
    @ColumnInfo(name = "total_surcharges")
    val totalSurcharges: ObdarioAmount? = null,
    @ColumnInfo(name = "total_tax")
    val totalTax: ObdarioAmount? = null
)
