/*
 * Names the seat map variants; convertToType turns a null, unknown or wrongly cased name into null
 * instead of throwing.
 */
package com.obdario.model.seatmap

enum class SeatMapType {
    ECONOMY,
    ECONOMY_COMFORT;

    companion object {
        fun convertToType(s: String?): SeatMapType? {
            return if (s == null) {
                null
            } else try {
                SeatMapType.valueOf(s)
            } catch (e: Exception) {
                null
            }
        }
    }
}
