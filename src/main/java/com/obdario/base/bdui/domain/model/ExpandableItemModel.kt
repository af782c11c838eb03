/*
 * Item with an optional title, description and icon URL, plus a nested list of ItemModel content;
 * initialState is kept as a raw, unvalidated string.
 */
package com.obdario.base.bdui.domain.model

class ExpandableItemModel(
    val title: String?,
    val description: String?,
    val content: List<ItemModel>,
    val initialState: String?,
    val expandIconUrl: String?
) : ItemModel() {

    /**
     * content is compared with List equals, which calls each child's equals, so nested items
     * compare recursively and in order.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other is ExpandableItemModel &&
            (this.title == other.title &&
             this.description == other.description &&
             this.content == other.content &&
             this.initialState == other.initialState &&
             this.expandIconUrl == other.expandIconUrl)

    /**
     * Folds the same five fields as equals with factor 31, counting nulls as 0; content.hashCode
     * recurses into every child item.
     */
    override fun hashCode(): Int = ((((title?.hashCode() ?: 0) * 31 +
                                   (description?.hashCode() ?: 0)) * 31 +
                                   content.hashCode()) * 31 +
                                   (initialState?.hashCode() ?: 0)) * 31 +
                                   (expandIconUrl?.hashCode() ?: 0)

    override fun toString(): String {
        return "ExpandableItemModel(title=${title}, description=${description}, content=${content}, initialState=${initialState}, expandIconUrl=${expandIconUrl})"
    }
}
