/*
 * Item subtype pairing nullable text with a list of buttons, identified by its serial name
 * BUTTON_GROUP_ITEM.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("BUTTON_GROUP_ITEM")
@Serializable
data class ButtonGroupItemEntity(
    val text: String?,
    val buttons: List<ButtonEntity>
): ItemEntity()
