/*
 * Serializable holder of one nullable text, given value equality, hashing and toString by hand,
 * with a null text hashing to 0.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
class AccessibilityEntity(
    val text: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityEntity) return false
        return text == other.text
    }

    override fun hashCode(): Int = text?.hashCode() ?: 0

    override fun toString(): String = "AccessibilityEntity(text=$text)"
}
