/*
 * Holds one serializable service entry, whose bounds nest segments, passengers and selected
 * services that the list extensions flatten and filter.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.serialization.Serializable

/**
 * Category and totalPrice default to null when absent, and the grouping extension skips items
 * without a category.
 */
@Serializable
@Keep
data class ObdarioServiceItem(
  val bounds: List<ObdarioServiceBoundItem>,
  val category: AncillaryCategory? = null,
  val quantity: Int,
  val title: String,
  val totalPrice: ObdarioAmount? = null,
)
