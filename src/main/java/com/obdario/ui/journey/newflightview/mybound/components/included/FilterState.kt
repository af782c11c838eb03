/*
 * Tracks which filter item is selected, starting with a default item that stands for "select all".
 * Through from and toggleSelection the selection holds exactly one id, and tapping another item
 * replaces it.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

data class FilterState private constructor(
    val selected: Set<FilterItemId>,
    private val defaultSelectedItemId: FilterItemId,
) {
    fun isSelected(id: FilterItemId) = id in selected

    /**
     * True only while the default item is the selection, so picking any other item turns this off.
     */
    fun isSelectedAll(): Boolean = defaultSelectedItemId in selected

    fun toggleSelection(id: FilterItemId) = copy(
        selected = if (id in selected) {
            // Only single selection is supported: selecting an already selected item keeps it selected
            selected
        } else {
            setOf(id)
        }
    )

    companion object {
        fun from(defaultSelectedItemId: FilterItemId) = FilterState(
            selected = setOf(defaultSelectedItemId),
            defaultSelectedItemId = defaultSelectedItemId,
        )
    }
}
