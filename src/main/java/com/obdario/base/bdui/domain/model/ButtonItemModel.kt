/*
 * Item wrapping exactly one ButtonModel; equality, hashing and the string form all come straight
 * from that button.
 */
package com.obdario.base.bdui.domain.model

class ButtonItemModel(val button: ButtonModel) : ItemModel() {
    override fun equals(other: Any?): Boolean = this === other || other is ButtonItemModel && (this.button == other.button)
    override fun hashCode(): Int = button.hashCode()
    override fun toString(): String {
        return "ButtonItemModel(button=${button})"
    }
}
