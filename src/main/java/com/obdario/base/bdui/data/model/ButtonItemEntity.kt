/*
 * Item subtype wrapping exactly one button, identified by its serial name BUTTON_ITEM.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("BUTTON_ITEM")
@Serializable
data class ButtonItemEntity(
    val button: ButtonEntity
): ItemEntity()
