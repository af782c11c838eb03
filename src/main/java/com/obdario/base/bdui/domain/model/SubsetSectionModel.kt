/*
 * A section of items that always carries a button; the title may be null.
 */
package com.obdario.base.bdui.domain.model

data class SubsetSectionModel(
    val title: String?,
    val items: List<ItemModel>,
    val button: ButtonModel,
) : SectionModel()
