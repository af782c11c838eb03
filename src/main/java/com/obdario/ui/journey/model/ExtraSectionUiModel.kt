/*
 * Holds a titled extra section split into item groups; equality, hashing and text form use all
 * three fields, the private category included.
 */
package com.obdario.ui.journey.model

class ExtraSectionUiModel(
    val title: String,
    private val category: String,
    val itemsGroups: List<ExtraSectionItemsGroupUiModel>, // Not Stable anyway
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraSectionUiModel) return false

        if (title != other.title) return false
        if (category != other.category) return false
        // List equality compares elements in order, so the same groups in a different order make
        // the models unequal.
        if (itemsGroups != other.itemsGroups) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + itemsGroups.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExtraSectionUiModel(title=$title, category=$category, itemsGroups=$itemsGroups)"
    }

    companion object
}
