/*
 * Item model pairing an optional title with an optional value.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class ProfileBasicItemModel(
    val title: String?,
    val value: String?
) : ItemModel()
