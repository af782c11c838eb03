/*
 * Holds an optional baggage allowance and drop-closing time, and absent fields decode to null.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioBoardingPassBaggage(
    val allowance: Int? = null,
    @Serializable(OffsetDateTimeSerializer::class) val baggageDropClosingDateTime: OffsetDateTime? = null,
)
