/*
 * Handles Filter's chip clicks by flipping the tapped id's selection in the shared FilterState.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import androidx.compose.runtime.MutableState

private class FilterPreviewToggle(private val filterState: MutableState<FilterState>) :
    (FilterItemId) -> Unit {

    override fun invoke(id: FilterItemId) {
        // The whole value is reassigned, and that assignment is how Compose readers of this
        // MutableState learn of the change.
        filterState.value = filterState.value.toggleSelection(id)
    }
}
