/*
 * Serializable service entry with a type string, title and values; additional sections default to
 * null when absent.
 */
package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

@Serializable
data class DisplayItemService(val type: String,
val title: String,
val values: List<String>,
val additionalSections: List<DisplayItemAdditionalSectionItem>? = null,)
