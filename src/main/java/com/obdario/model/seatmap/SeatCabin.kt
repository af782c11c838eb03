/*
 * Holds a cabin seat map parsed from JSON: rows of seats, each seat carrying its column, flags,
 * occupation code, price ids and type name. Setters are private and nothing here assigns them, so
 * values arrive through Gson's reflective field filling, with @SerializedName mapping JSON keys
 * that differ from the property names. The nested Type enum turns a seat's type string into a
 * constant through convertToType. It also maps each constant to string resource ids for a full
 * title, a short title and a description.
 */
package com.obdario.model.seatmap

import com.obdario.R
import com.google.gson.annotations.SerializedName

class SeatCabin {
    /**
     * Null when the JSON has no rows key, so readers must handle null as well as an empty list.
     */
    var rows: ArrayList<SeatRow>? = null
        private set            // SeatRow

    class SeatRow {
        var number: String? = null
            private set

        var seats: ArrayList<Seat>? = null         // Seat elements
            private set

        class Seat {
            var column: String? = null
                private set

            /**
             * Read from the JSON key "exit"; stays false when the key is missing.
             */
            @SerializedName("exit")
            var isExitRow: Boolean = false
                private set

            var location: Location? = null
                private set

            var occupation: String? = null
                private set

            var seatPriceIds: List<String>? = null
                private set

            var type: String? = null
                private set

            /**
             * Defaults to true, and Gson keeps that default when the key is absent because it
             * builds the object through this class's no-argument constructor.
             */
            @SerializedName("chdAccepted")
            var childAccepted = true
                private set

            @SerializedName("withInfant")
            var infantAccepted = true
                private set

            /**
             * Only the exact string "F" counts as available; a null or any other occupation code,
             * including lowercase "f", gives false.
             */
            val isAvailable: Boolean
                get() = occupation == "F"

            enum class Type {
                BULKHEAD,
                LEGSPACE,
                ECONOMY_COMFORT,
                COT_BASSINET,
                FRONT_CABIN,
                STANDARD_WINDOW,
                STANDARD_AISLE,
                STANDARD_CENTER,
                PREFERRED;

                companion object {
                    /**
                     * valueOf needs an exact, case-sensitive constant name, so "STANDARD_WINDOW"
                     * maps directly, while "standard_window" or an unknown code falls back to
                     * STANDARD_CENTER instead of throwing.
                     */
                    fun convertToType(typeStr: String): Type {
                        return try {
                            valueOf(typeStr)
                        } catch (e: Exception) {
                            STANDARD_CENTER
                        }

                    }
                }

                /**
                 * Each when is an exhaustive expression over the enum, so adding a constant will
                 * not compile until title, titleSimplified and description all get a branch; each
                 * returns an Android string resource id, not text.
                 */
                fun title(): Int {
                    return when (this) {
                        BULKHEAD -> R.string.asr_seatmap_seat_type_text_bulkhead
                        LEGSPACE -> R.string.asr_seatmap_seat_type_text_leg_space
                        ECONOMY_COMFORT -> R.string.asr_seatmap_seat_type_text_eco_comfort
                        COT_BASSINET -> R.string.asr_seatmap_seat_type_text_cot_bassinet
                        FRONT_CABIN -> R.string.asr_seatmap_seat_type_text_front_cabin
                        STANDARD_WINDOW -> R.string.asr_seatmap_seat_type_text_standard_window
                        STANDARD_AISLE -> R.string.asr_seatmap_seat_type_text_standard_aisle
                        STANDARD_CENTER -> R.string.asr_seatmap_seat_type_text_standard_center
                        PREFERRED -> R.string.asr_seatmap_seat_type_text_preferred
                    }
                }

                fun titleSimplified(): Int {
                    return when (this) {
                        BULKHEAD -> R.string.asr_seatmap_seat_type_text_bulkhead_simplified
                        LEGSPACE -> R.string.asr_seatmap_seat_type_text_leg_space_simplified
                        ECONOMY_COMFORT -> R.string.asr_seatmap_seat_type_text_eco_comfort_simplified
                        COT_BASSINET -> R.string.asr_seatmap_seat_type_text_cot_bassinet_simplified
                        FRONT_CABIN -> R.string.asr_seatmap_seat_type_text_front_cabin_simplified
                        STANDARD_WINDOW -> R.string.asr_seatmap_seat_type_text_standard_window_simplified
                        STANDARD_AISLE -> R.string.asr_seatmap_seat_type_text_standard_aisle_simplified
                        STANDARD_CENTER -> R.string.asr_seatmap_seat_type_text_standard_center_simplified
                        PREFERRED -> R.string.asr_seatmap_seat_type_text_preferred_simplified
                    }
                }

                fun description(): Int {
                    return when (this) {
                        BULKHEAD -> R.string.asr_seat_description_bulkhead
                        LEGSPACE -> R.string.asr_seat_description_extra_leg_space
                        ECONOMY_COMFORT -> R.string.asr_seat_description_eco_comfort
                        COT_BASSINET -> R.string.asr_seat_description_bassinet_seat
                        FRONT_CABIN -> R.string.asr_seat_description_front_cabin
                        STANDARD_WINDOW -> R.string.asr_seat_description_standard_window
                        STANDARD_AISLE -> R.string.asr_seat_description_standard_aisle
                        STANDARD_CENTER -> R.string.asr_seat_description_standard_center
                        PREFERRED -> R.string.asr_seat_description_preferred_seat
                    }
                }
            }
        }
    }
}
