/*
 * A link item whose every field, including the ActionTypeEntity target, may be null.
 */
package com.obdario.base.bdui.domain.model

import com.obdario.base.bdui.data.model.ActionTypeEntity

data class LinkItemModel(
    val text: String?,
    val href: String?,
    val iconUrl: String?,
    val target: ActionTypeEntity?,
) : ItemModel()
