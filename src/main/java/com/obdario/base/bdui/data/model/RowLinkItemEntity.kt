/*
 * Serializable row link item with serial name ROW_LINK_ITEM; icon, title and subtitle may be null,
 * but an action is required.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ROW_LINK_ITEM")
data class RowLinkItemEntity(
    val iconUrl: String?,
    val title: String?,
    val subtitle: String?,
    val action: ActionEntity
) : ItemEntity()
