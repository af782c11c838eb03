/*
 * Pairs a primary timeline message with an optional secondary one and compares them by value. A
 * missing subtitle adds 0 to the hash, and two messages that both lack a subtitle match when their
 * titles match.
 */
package com.obdario.ui.journey.model

class FlightTimelineMessageV2(
    val title: PrimaryFlightTimelineMessage,
    val subTitle: SecondaryFlightTimelineMessage?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightTimelineMessageV2) return false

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
        return "FlightTimelineMessageV2(title=$title, subTitle=$subTitle)"
    }
}
