/*
 * Wraps a single nullable text string as a generic component model.
 */
package com.obdario.base.bdui.ui.model

data class MarkDownTextItemUiModel(
    val text: String?
) : GenericUIComponentModel
