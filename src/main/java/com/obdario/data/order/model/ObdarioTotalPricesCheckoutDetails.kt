package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/** The prices paid in one checkout of the order, named by the checkout's id. */
@Serializable
@Keep
data class ObdarioTotalPricesCheckoutDetails(
    val id: String? = null,
    val prices: ObdarioTotalPricesDetails? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val timestamp: OffsetDateTime? = null,
)
