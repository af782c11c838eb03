/*
 * Holds a serializable row item, tagged ROW_ICON_TEXT_ITEM, whose icon URL and text may both be
 * null.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ROW_ICON_TEXT_ITEM")
data class RowIconTextItemEntity(
    val iconUrl: String?,
    val text: String?,
) : ItemEntity()
