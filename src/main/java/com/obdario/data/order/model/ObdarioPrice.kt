/*
 * Holds a price breakdown for kotlinx.serialization, where every amount and charge list defaults
 * to null and only totalAmount is required.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.serialization.Serializable

/**
 * Decoding fails when totalAmount is absent, while any other field left out stays null, so readers
 * must handle each optional one being missing.
 */
@Keep
@Serializable
data class ObdarioPrice(
    val balance: ObdarioAmount? = null,
    val baseFare: ObdarioAmount? = null,
    val fees: List<ObdarioCharge>? = null,
    val originalBaseFare: ObdarioAmount? = null,
    val originalTotalAmount: ObdarioAmount? = null,
    val penalty: ObdarioAmount? = null,
    val surcharges: List<ObdarioCharge>? = null,
    val taxes: List<ObdarioCharge>? = null,
    val totalAmount: ObdarioAmount,
    val totalAmountPaid: ObdarioAmount? = null,
    val totalFees: ObdarioAmount? = null,
    val totalPoints: ObdarioAmount? = null,
    val totalSurcharges: ObdarioAmount? = null,
    val totalTax: ObdarioAmount? = null,
)
