package com.obdario.base.bdui.domain.model

/**
 * Stands in for an item whose type has no specific model, so it carries no data.
 */
data object UnknownItemModel : ItemModel()
