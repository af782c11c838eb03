/*
 * Singleton item with no data, registered under the serial name UNKNOWN_ITEM.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("UNKNOWN_ITEM")
@Serializable
data object UnknownItem : ItemEntity()
