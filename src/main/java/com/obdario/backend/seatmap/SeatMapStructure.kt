package com.obdario.backend.seatmap

import android.os.Parcelable
import com.obdario.model.seatmap.Location
import com.obdario.model.seatmap.PhysicalInfo
import com.obdario.model.seatmap.SeatMapSeat
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * The seat map helper for the user interface. All measurements are scaled
 * to the actual size of the UI. Offsets and other adjustments are done
 * in "logical space" and are only scaled when the position will be set to
 * the UI.
 */
data class SeatMapStructure(
    private val width: Double,
    private val height: Double,
    val facilities: List<PhysicalInfo.Facility>,
    val seats: List<Seat>,
) {
    /**
     * Setting this pushes the same factor into every facility and seat, so their scaled locations
     * stay in step with the map.
     */
    var scaleFactor: Double = 1.0
        set(value) {
            field = value
            facilities.forEach { it.setScaleFactor(value) }
            seats.forEach {
                it.setScaleFactor(value)
            }
        }

    /**
     * Scales logical width to pixels, e.g. a 400-unit map measured at 1200 px gives factor 3.0; a
     * zero width yields Infinity.
     */
    fun setScaleFactorsToViewSize(measuredWidth: Int): Double {
        scaleFactor = measuredWidth.div(width)
        return scaleFactor
    }

    /**
     * Returns the first seat with a matching id, or null when none matches.
     */
    fun getSeat(seatId: String): Seat? = seats.find { it.id == seatId }

    @Keep
    @Parcelize
    data class Seat(
        val id: String = "",
        private val row: Int,
        private val column: String,
        val seatType: SeatMapSeat.Type,
        val isExitRowSeat: Boolean,
        val width: Double,
        val height: Double,
        private val location: Location,
        private var scaleFactor: Double = 1.0,
        val isAvailableForPurchase: Boolean,
    ) : Parcelable {

        fun setScaleFactor(scaleFactor: Double) {
            this.scaleFactor = scaleFactor
        }

        /**
         * Location is kept in logical space and only multiplied here, so repeated rescaling never
         * compounds.
         */
        fun scaledLocation() = location * scaleFactor
    }
}
