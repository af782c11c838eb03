/*
 * Room row storing one fee, surcharge or tax amount, kept as text, with its currency.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity

/**
 * Key pairs rowId with priceId, and both default to 0.
 */
@Entity(primaryKeys = ["rowId", "priceId"])
data class ChargeEntity(
    val rowId: Long = 0,
    val priceId: Long = 0,
    val index: Int,
    val chargeType: ChargeType,
    val amount: String,
    val code: String? = null,
    val currencyCode: String
)
