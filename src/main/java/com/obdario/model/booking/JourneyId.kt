/*
 * Identifies a journey by its record locator and journey id. Equality and hash cover both, and the
 * printed form is the locator string, a hyphen, then the id.
 */
package com.obdario.model.booking

class JourneyId(@JvmField val recLoc: RecLoc, @JvmField val journeyId: String) {

    override fun toString(): String {
        return recLoc.recLoc + "-" + journeyId
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else when {
            other?.javaClass != JourneyId::class.java -> false
            recLoc != (other as JourneyId).recLoc -> false
            journeyId != other.journeyId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return recLoc.hashCode() * 31 + journeyId.hashCode()
    }

    companion object {
        fun withCleanup(booking: String?, journeyId: String?): JourneyId {
            val loc = RecLoc.withCleanup(booking)
            // A null journeyId becomes an empty string, so the result never holds null.
            return if (journeyId == null) {
                JourneyId(loc, "")
            } else {
                JourneyId(loc, journeyId)
            }
        }
    }
}
