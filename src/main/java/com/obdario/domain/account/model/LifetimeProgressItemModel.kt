/*
 * Item model for lifetime progress, with a required level plus an optional title, accessibility
 * text and tier name.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class LifetimeProgressItemModel(
    val title: String?,
    val accessibility: String?,
    val level: String,
    val tierName: String?,
) : ItemModel()
