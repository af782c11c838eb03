/*
 * Holds one serializable piece of additional section content: an ordinal, an optional list type, a
 * title, text lines, a link and an icon. It is one case of the sealed section item interface.
 * Equality, hashing and toString are written out by hand over all six constructor properties.
 */
package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

@Serializable
class DisplayItemAdditionalSectionContent(
    val ordinal: Int,
    val listType: String? = null,
    val title: String? = null,
    val text: List<String>? = null,
    val href: String? = null,
    val icon: String? = null
) : DisplayItemAdditionalSectionItem {

    /**
     * True only for the exact, case-sensitive value NUMBERED. A null or unknown listType makes
     * both list flags false.
     */
    val isNumberedList: Boolean
        get() = listType == "NUMBERED"

    val isBuletList: Boolean
        get() = listType == "BULLETED"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayItemAdditionalSectionContent) {
            return false
        }

        if (ordinal != other.ordinal) return false
        if (listType != other.listType) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (href != other.href) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Folds each field in with multiplier 31, and null fields add 0. Instances that are equal
     * under equals therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = ordinal
        result = 31 * result + (listType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (href?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "DisplayItemAdditionalSectionContent(ordinal=$ordinal, listType=$listType, title=$title, text=$text, href=$href, icon=$icon)"
    }

}
