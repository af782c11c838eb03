package com.obdario.ui.journey.seat.widget.seatmap

import com.obdario.ui.journey.seat.model.SeatReservationUiModel

/**
 * Bubble tip show and hide callback from seat views
 */
interface BubbleTipCallback {

    /**
     * Receives the tapped seat's model and view so the tip can be filled and placed.
     */
    fun showBubbleTip(model: SeatReservationUiModel, view: SeatView, withAnimation: Boolean)
    fun hideBubbleTip()
}
