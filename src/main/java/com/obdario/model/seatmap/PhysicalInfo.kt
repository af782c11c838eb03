package com.obdario.model.seatmap

class PhysicalInfo {
    /**
     * Represents the location of some facility on the plane.
     * [scaleFactor] is used to upscale the values contained in [location] so that all facilities
     * share the same coordinate system.
     */
    class Facility(val type: String, val location: Location, var width: Double, var height: Double, private var scaleFactor: Double = 1.0) {
        /**
         * scaleFactor takes part in equals and hashCode, so changing it while the facility sits in
         * a hash set or map key strands it there.
         */
        fun setScaleFactor(scaleFactor: Double) {
            this.scaleFactor = scaleFactor
        }

        /** The location of the reference point of the facility (i.e. the toilet, galley, an emergency exit, etc) in the coordinate system
         * in which all facilities are located. */
        fun scaledLocation(): Location {
            // The location is multiplied by scaleFactor, so with the default 1.0 it comes back
            // unchanged; a facility at (10, 4) with factor 2.5 lands at (25, 10).
            return (location ?: Location()) * scaleFactor
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Facility) return false
            if (type != other.type) return false
            if (location != other.location) return false
            // Doubles are compared with compareTo so NaN equals NaN and 0.0 differs from -0.0,
            // matching Double.hashCode used below.
            if (width.compareTo(other.width) != 0) return false
            if (height.compareTo(other.height) != 0) return false
            if (scaleFactor.compareTo(other.scaleFactor) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + scaleFactor.hashCode()
            return result
        }

        override fun toString(): String {
            return "Facility(type=$type, location=$location, width=$width, height=$height, scaleFactor=$scaleFactor)"
        }

        /**
         * Each id is the same text as its constant name; type is held as a plain String, so values
         * outside this list are never rejected.
         */
        enum class Type(val id: String) {
            LAVATORY("LAVATORY"), GALLEY("GALLEY"), CLOSET("CLOSET"), STORAGE("STORAGE"), BULKHEAD("BULKHEAD"),
            LEFT_EXIT("LEFT_EXIT"), RIGHT_EXIT("RIGHT_EXIT"), WING("WING"), SHADOW_SEAT_UP("SHADOW_SEAT_UP"), SHADOW_SEAT_DOWN("SHADOW_SEAT_DOWN")
        }
    }
}
