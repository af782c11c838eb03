/*
 * Item holding an optional caption and a list of buttons; two groups are equal only when the
 * captions match and the lists hold equal buttons in the same order.
 */
package com.obdario.base.bdui.domain.model

class ButtonGroupItemModel(val text: String?, val buttons: List<ButtonModel>) : ItemModel() {
    override fun equals(other: Any?): Boolean = this === other || other is ButtonGroupItemModel && (this.text == other.text && this.buttons == other.buttons)
    /**
     * A null caption counts as 0, so the result is then just the list's hash.
     */
    override fun hashCode(): Int = (text?.hashCode() ?: 0) * 31 + buttons.hashCode()
    override fun toString(): String {
        return "ButtonGroupItemModel(text=${text}, buttons=${buttons})"
    }
}
