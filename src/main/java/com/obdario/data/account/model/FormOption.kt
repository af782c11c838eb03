/*
 * A form option with a key, a label and a removal flag, compared, hashed and printed by all three
 * fields.
 */
package com.obdario.data.account.model

class FormOption(
    var key: String,
    var label: String,
    var isRemove: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormOption) return false

        if (key != other.key) return false
        if (label != other.label) return false
        if (isRemove != other.isRemove) return false

        return true
    }

    /**
     * All three fields are mutable and feed the hash, so changing one while the option is in a
     * hash set or is a map key breaks lookups.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + isRemove.hashCode()
        return result
    }

    override fun toString(): String {
        return "FormOption(key=$key, label=$label, isRemove=$isRemove)"
    }
}
