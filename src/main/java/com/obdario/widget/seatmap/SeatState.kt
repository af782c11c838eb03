/*
 * The four combinations of a seat being selected and being highlighted.
 */
package com.obdario.widget.seatmap

internal enum class SeatState {
    SELECTED,
    UNSELECTED,
    SELECTED_HIGHLIGHTED,
    UNSELECTED_HIGHLIGHTED
}
