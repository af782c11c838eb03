/*
 * Hooks the seat map calls to show the tip over a seat or hide it.
 */
package com.obdario.widget.seatmap

internal interface BubbleTipCallback {
    val showBubbleTipCallback: ((SeatView, Boolean) -> Unit)
    val hideBubbleTipCallback: () -> Unit
}
