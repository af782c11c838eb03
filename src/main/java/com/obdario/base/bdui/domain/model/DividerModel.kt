/*
 * Stateless divider item held as a singleton; equality reduces to identity, and hashCode returns a
 * fixed constant.
 */
package com.obdario.base.bdui.domain.model

object DividerModel : ItemModel() {
    override fun equals(other: Any?): Boolean = this === other || other is DividerModel
    override fun hashCode(): Int = -1008820688
    override fun toString(): String {
        return "DividerModel"
    }
}
