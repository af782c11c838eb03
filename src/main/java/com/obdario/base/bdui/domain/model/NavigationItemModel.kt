package com.obdario.base.bdui.domain.model

/**
 * A tile that opens the backend-driven screen with id screenId.
 */
data class NavigationItemModel(
    val screenId: String,
    val label: String,
    val iconUrl: String?,
) : ItemModel()
