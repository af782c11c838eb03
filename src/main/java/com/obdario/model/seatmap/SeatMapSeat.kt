/*
 * Models one seat in a seat map: its position, its raw and parsed seat type, an exit-row flag and
 * the offers per passenger. It is parcelable so it can be passed between Android components. The
 * nested Type enum turns a parsed seat category into string resource ids for its description, full
 * title and simplified title. Its companion parses the raw service string into a Type, with a
 * fallback for values it does not know.
 */
package com.obdario.model.seatmap

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.obdario.R
import com.obdario.data.order.model.PassengerId

import kotlinx.parcelize.Parcelize

/**
 * The offers map holds at most one SeatOffer per PassengerId, and a passenger absent from it has
 * no offer for this seat.
 */
@Keep
@Parcelize
data class SeatMapSeat(
    val seatNumber: String, // Unique seat number. Example "55K".
    val column: String, // Seat column as string
    val row: Int, // Seat row as number
    val type: String, // Seat type from the service
    val seatType: Type, // Parsed seat type
    val location: Location,
    val isExitRowSeat: Boolean,
    val offers: Map<PassengerId, SeatOffer>
) : Parcelable {

    /**
     * All three lookups use when without an else branch, so adding a constant fails to compile
     * until each of them maps it to a resource.
     */
    enum class Type {
        BULKHEAD,
        LEGSPACE,
        ECONOMY_COMFORT,
        COT_BASSINET,
        FRONT_CABIN,
        PREMIUM,
        STANDARD_WINDOW,
        STANDARD_AISLE,
        STANDARD_CENTER,
        PREFERRED;

        @StringRes
        fun description(): Int = when (this) {
            BULKHEAD -> R.string.asr_seat_description_bulkhead
            LEGSPACE -> R.string.asr_seat_description_extra_leg_space
            ECONOMY_COMFORT -> R.string.asr_seat_description_eco_comfort
            COT_BASSINET -> R.string.asr_seat_description_bassinet_seat
            FRONT_CABIN -> R.string.asr_seat_description_front_cabin
            STANDARD_WINDOW -> R.string.asr_seat_description_standard_window
            STANDARD_AISLE -> R.string.asr_seat_description_standard_aisle
            STANDARD_CENTER -> R.string.asr_seat_description_standard_center
            PREFERRED -> R.string.asr_seat_description_preferred_seat
            PREMIUM -> R.string.asr_seat_description_premium_seat
        }

        @StringRes
        fun title(): Int = when (this) {
            BULKHEAD -> R.string.asr_seatmap_seat_type_text_bulkhead
            LEGSPACE -> R.string.asr_seatmap_seat_type_text_leg_space
            ECONOMY_COMFORT -> R.string.asr_seatmap_seat_type_text_eco_comfort
            COT_BASSINET -> R.string.asr_seatmap_seat_type_text_cot_bassinet
            FRONT_CABIN -> R.string.asr_seatmap_seat_type_text_front_cabin
            STANDARD_WINDOW -> R.string.asr_seatmap_seat_type_text_standard_window
            STANDARD_AISLE -> R.string.asr_seatmap_seat_type_text_standard_aisle
            STANDARD_CENTER -> R.string.asr_seatmap_seat_type_text_standard_center
            PREFERRED -> R.string.asr_seatmap_seat_type_text_preferred
            PREMIUM -> R.string.asr_seatmap_seat_type_text_premium
        }

        /**
         * Same mapping as title but to the simplified resource variants, so keep both lookups in
         * step when a constant changes.
         */
        @StringRes
        fun titleSimplified(): Int = when (this) {
            BULKHEAD -> R.string.asr_seatmap_seat_type_text_bulkhead_simplified
            LEGSPACE -> R.string.asr_seatmap_seat_type_text_leg_space_simplified
            ECONOMY_COMFORT -> R.string.asr_seatmap_seat_type_text_eco_comfort_simplified
            COT_BASSINET -> R.string.asr_seatmap_seat_type_text_cot_bassinet_simplified
            FRONT_CABIN -> R.string.asr_seatmap_seat_type_text_front_cabin_simplified
            STANDARD_WINDOW -> R.string.asr_seatmap_seat_type_text_standard_window_simplified
            STANDARD_AISLE -> R.string.asr_seatmap_seat_type_text_standard_aisle_simplified
            STANDARD_CENTER -> R.string.asr_seatmap_seat_type_text_standard_center_simplified
            PREFERRED -> R.string.asr_seatmap_seat_type_text_preferred_simplified
            PREMIUM -> R.string.asr_seatmap_seat_type_text_premium_simplified
        }

        companion object {
            /**
             * valueOf needs the exact, case-sensitive constant name: "PREMIUM" yields PREMIUM,
             * while "premium" or any unknown value throws and falls back to STANDARD_CENTER, so an
             * unknown service type never fails parsing.
             */
            fun convertToType(typeStr: String): Type {
                return try {
                    valueOf(typeStr)
                } catch (e: Exception) {
                    STANDARD_CENTER
                }
            }
        }
    }
}
