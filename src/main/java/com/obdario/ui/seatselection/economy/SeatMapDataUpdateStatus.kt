/*
 * Progress states for a seat map data update: running, finished or failed.
 */
package com.obdario.ui.seatselection.economy

enum class SeatMapDataUpdateStatus {
    ONGOING,
    COMPLETED,
    FAILED
}
