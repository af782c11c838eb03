/*
 * A row with optional icon, title and subtitle, and a required action.
 */
package com.obdario.base.bdui.domain.model

data class RowLinkItemModel(
    val icon: String?,
    val title: String?,
    val subtitle: String?,
    val action: ActionModel,
) : ItemModel()
