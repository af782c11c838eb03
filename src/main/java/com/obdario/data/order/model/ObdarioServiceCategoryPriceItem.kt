/*
 * Maps string keys to per-passenger prices for one ancillary category.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty object decodes.
 */
@Keep
@Serializable
data class ObdarioServiceCategoryPriceItem(
    val category: AncillaryCategory? = null,
    val totalPerPax: Map<String, ObdarioServicePricePerPassenger>? = null
)
