/*
 * A section listing items of any kind; its title may be null.
 */
package com.obdario.base.bdui.domain.model

data class NavigationSectionModel(
    val title: String?,
    val items: List<ItemModel>,
) : SectionModel()
