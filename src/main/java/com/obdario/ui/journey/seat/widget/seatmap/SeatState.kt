/*
 * Four states pairing selection with whether the seat is highlighted.
 */
package com.obdario.ui.journey.seat.widget.seatmap

enum class SeatState {
    SELECTED, UNSELECTED, SELECTED_HIGHLIGHTED, UNSELECTED_HIGHLIGHTED
}
