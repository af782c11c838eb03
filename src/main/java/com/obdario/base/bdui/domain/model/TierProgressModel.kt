/*
 * Pairs a progress percentage with a text label and gives the pair value equality, hashing and a
 * readable toString.
 */
package com.obdario.base.bdui.domain.model

class TierProgressModel(
    val percentage: Float, val text: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TierProgressModel) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // Float.hashCode, so equal objects hash alike.
        if (percentage.compareTo(other.percentage) != 0) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = percentage.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "TierProgressModel(percentage=$percentage, text=$text)"
    }
}
