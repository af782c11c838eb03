/*
 * Groups item models under a key that stays private yet still counts in the generated equals and
 * hashCode.
 */
package com.obdario.ui.journey.model

data class ExtraSectionItemsGroupUiModel(
    private val key: String,
    val items: List<ExtraSectionItemUiModel>
)
