/*
 * Two display styles for pre-selection: GREY and ENABLED.
 */
package com.obdario.ui.journey.seat.widget.seatmap

enum class PreSelectionDisplayStyle {
    GREY,
    ENABLED
}
