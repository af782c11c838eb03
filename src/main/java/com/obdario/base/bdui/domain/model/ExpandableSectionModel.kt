/*
 * Section with an optional title and numeric value, required initialState, icon URL and text
 * strings, and a list of items; all six fields take part in equality and hashing.
 */
package com.obdario.base.bdui.domain.model

class ExpandableSectionModel(val title: String?, val initialState: String, val expandIconUrl: String, val text: String, val value: Int?, val items: List<ItemModel>) : SectionModel() {
    override fun equals(other: Any?): Boolean = this === other || other is ExpandableSectionModel && (this.title == other.title && this.initialState == other.initialState && this.expandIconUrl == other.expandIconUrl && this.text == other.text && this.value == other.value && this.items == other.items)
    /**
     * title and value count as 0 when null; the other three strings are non-null, so their hashes
     * are used directly.
     */
    override fun hashCode(): Int = (((((title?.hashCode() ?: 0) * 31 + initialState.hashCode()) * 31 + expandIconUrl.hashCode()) * 31 + text.hashCode()) * 31 + (value?.hashCode() ?: 0)) * 31 + items.hashCode()
    override fun toString(): String {
        return "ExpandableSectionModel(title=${title}, initialState=${initialState}, expandIconUrl=${expandIconUrl}, text=${text}, value=${value}, items=${items})"
    }
}
