/*
 * An item carrying one markdown text, which may be null.
 */
package com.obdario.base.bdui.domain.model

data class MarkDownTextItemModel(
    val markdown: String?,
) : ItemModel()
