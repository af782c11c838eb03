/*
 * Holds one service catalog entry for kotlinx.serialization, pairing two-level keyed price and
 * variant maps with translations.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import kotlinx.serialization.Serializable

/**
 * Only services and translations lack defaults, so decoding fails when either key is missing; the
 * other fields fall back to null.
 */
@Serializable
@Keep
data class ObdarioServiceCatalogItemV3(
  val category: AncillaryCategory? = null,
  val lowestPrice: Map<String, Map<String, ObdarioLowestPrice>>? = null,
  val media: Medium? = null,
  val services: Map<String, Map<String, ObdarioServiceVariantItemV3>>,
  val translations: Map<String, String>
)
