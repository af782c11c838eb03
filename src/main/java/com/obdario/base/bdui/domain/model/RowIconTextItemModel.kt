/*
 * A row of an icon and a text; either may be null.
 */
package com.obdario.base.bdui.domain.model

data class RowIconTextItemModel(
    val icon: String?,
    val text: String?,
) : ItemModel()
