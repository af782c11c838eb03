/*
 * Collapsible item with optional title, description, icon URL and state text; its content holds
 * nested items, so these can nest recursively.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EXPANDABLE_ITEM")
data class ExpandableItemEntity(
    val title: String?,
    val description: String?,
    val content: List<ItemEntity>,
    val initialState: String?,
    val expandIconUrl: String?
) : ItemEntity()
