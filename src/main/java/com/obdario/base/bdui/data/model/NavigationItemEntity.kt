/*
 * Holds a serializable navigation entry, tagged NAVIGATION_ITEM, that points to a screen by
 * screenId and may have no icon.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("NAVIGATION_ITEM")
data class NavigationItemEntity(
    val screenId: String,
    val label: String,
    val iconUrl: String?,
) : ItemEntity()
