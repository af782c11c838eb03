/*
 * Gives a lowest price as optional money and points amounts, both defaulting to null.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import androidx.room.Embedded
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.serialization.Serializable

/**
 * The amounts are Room-embedded, so a null amount is stored as null columns.
 */
@Serializable
@Keep
data class ObdarioLowestPrice(
    @Embedded
    val money: ObdarioAmount? = null,
    @Embedded
    val points: ObdarioAmount? = null
)
