/*
 * Holds one service variant item as a serializable record with price amounts, item count bounds,
 * optional media, parameters and category, and string-keyed translations.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.serialization.Serializable

/**
 * Unlike the other nullable fields, totalPrice has no default, so deserialization gets no fallback
 * value when it is absent.
 */
@Serializable
@Keep
data class ObdarioServiceVariantItemV3(
    val id: String,
    val isDiscount: Boolean,
    val isService: Boolean,
    val maxNumberItems: Int,
    val media: Medium? = null,
    val minNumberItems: Int,
    val originalPrice: ObdarioAmount? = null,
    val parameters: ObdarioCustomServiceParameters? = null,
    val quota: Int? = null,
    val subCategory: AncillarySubCategory? = null,
    val totalPoints: ObdarioAmount? = null,
    val totalPrice: ObdarioAmount?,
    val translations: Map<String, String>,
    val variant: String,
)
