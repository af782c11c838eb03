/*
 * Serializable price breakdown: a total, an optional per-category list, and prices keyed by
 * string.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * When totalPerCategory is absent from the input, it decodes as null.
 */
@Serializable
@Keep
data class ObdarioTotalPricesSplit(
    val total: ObdarioPrice,
    val totalPerCategory: List<ObdarioServiceCategoryPriceItem>? = null,
    val totalPerPax: Map<String, ObdarioPrice>
)
