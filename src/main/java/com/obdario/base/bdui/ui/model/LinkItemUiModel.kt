/*
 * Holds a link's nullable text, href, icon URL and target strings.
 */
package com.obdario.base.bdui.ui.model

data class LinkItemUiModel(
    val text: String?,
    val href: String?,
    val iconUrl: String?,
    val target: String?
) : GenericUIComponentModel
