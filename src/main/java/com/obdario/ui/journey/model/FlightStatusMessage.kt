/*
 * Pairs a required title resource with an optional subtitle resource. Equality and hashing compare
 * both, and a null subtitle hashes as 0, so two messages with the same title and no subtitle are
 * equal.
 */
package com.obdario.ui.journey.model

import com.obdario.ktx.ui.resources.StringResource

class FlightStatusMessage(
    val title: StringResource,
    val subTitle: StringResource?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightStatusMessage) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FlightStatusMessage(title=$title, subTitle=$subTitle)"
    }
}
