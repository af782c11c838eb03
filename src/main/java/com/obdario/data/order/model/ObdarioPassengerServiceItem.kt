/*
 * Holds one passenger's selected services for kotlinx serialization; decoding requires id and
 * services, while every other field becomes null when absent.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.serialization.Serializable

/**
 * Keep stops Android code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class ObdarioPassengerServiceItem(
    val associatedInfantName: String? = null,
    val firstName: String? = null,
    val id: String,
    val lastName: String? = null,
    val originalTotalPrice: ObdarioAmount? = null,
    val quantity: Int? = null,
    val services: List<ObdarioPassengerServiceSelectionItem>,
)
