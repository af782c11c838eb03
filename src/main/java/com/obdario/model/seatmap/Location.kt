/*
 * A seat map coordinate with mutable fields and a scaling operator.
 */
package com.obdario.model.seatmap

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A point on the seat map; [times] scales it into the drawing's coordinates.
 */
@Keep
@Parcelize
data class Location(var x: Double = 0.0, var y: Double = 0.0) : Parcelable {
    /**
     * Returns a new Location and leaves the receiver unchanged; for example, (2, 3) * 1.5 gives
     * (3, 4.5).
     */
    operator fun times(factor: Double) = Location(x * factor, y * factor)
}
