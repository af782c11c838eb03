/*
 * Serializable model of an order's price totals: a checkout list plus included, pending and unpaid
 * breakdowns.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input decode as null instead of failing.
 */
@Serializable
@Keep
data class ObdarioTotalPrices(
    val checkouts: List<ObdarioTotalPricesCheckoutDetails>? = null,
    val included: ObdarioTotalPricesDetails? = null,
    val pending: ObdarioTotalPricesDetails? = null,
    val unpaid: ObdarioTotalPricesDetails? = null
)
