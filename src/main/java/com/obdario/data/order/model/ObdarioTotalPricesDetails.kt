package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The prices of one group of an order (included, pending, unpaid or a checkout), each part optional. */
@Serializable
@Keep
data class ObdarioTotalPricesDetails(
    val flight: ObdarioTotalPricesSplit? = null,
    val services: ObdarioTotalPricesSplit? = null,
    val total: ObdarioTotalPricesSplit? = null,
)
