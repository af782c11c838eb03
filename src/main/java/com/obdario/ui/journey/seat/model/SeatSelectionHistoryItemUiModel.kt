/*
 * Records a passenger's seat id; preSelection defaults to false unless set.
 */
package com.obdario.ui.journey.seat.model

import com.obdario.model.SeatPassenger

data class SeatSelectionHistoryItemUiModel(
    var seatId: String,
    val preSelection: Boolean = false,
    val passenger: SeatPassenger,
)
