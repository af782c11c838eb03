/*
 * Answers Filter's selection query by reading the shared FilterState that FilterPreviewToggle
 * updates.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import androidx.compose.runtime.MutableState

private class FilterPreviewIsSelected(private val filterState: MutableState<FilterState>) :
    (FilterItemId) -> Boolean {

    override fun invoke(id: FilterItemId): Boolean {
        // The state is read again on every call, so the answer follows the latest toggle.
        return filterState.value.isSelected(id)
    }
}
