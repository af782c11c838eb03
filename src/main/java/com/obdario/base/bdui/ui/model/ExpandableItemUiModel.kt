/*
 * Describes a collapsible section whose content holds nested component models, alongside nullable
 * title, description, starting state and icon URL.
 */
package com.obdario.base.bdui.ui.model

import kotlinx.collections.immutable.ImmutableList

data class ExpandableItemUiModel(
    val title: String?,
    val description: String?,
    val content: ImmutableList<UIComponentModel>,
    val initialState: String?,
    val expandIconUrl: String?
) : GenericUIComponentModel
