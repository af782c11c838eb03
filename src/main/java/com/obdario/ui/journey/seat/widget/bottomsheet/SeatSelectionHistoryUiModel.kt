package com.obdario.ui.journey.seat.widget.bottomsheet

import com.obdario.model.SeatPassenger
import com.obdario.ui.journey.seat.model.SeatSelectionHistoryItemUiModel

class SeatSelectionHistoryUiModel(
    val passenger: SeatPassenger,
    var previousSelection: SeatSelectionHistoryItemUiModel?,
    var currentSelection: SeatSelectionHistoryItemUiModel?,
    var isCurrentlySelectedForThisSeat: Boolean,
    val canSelectSeat: Boolean,
) : Comparable<SeatSelectionHistoryUiModel> {

    fun noSelectionMade(): Boolean =
        previousSelection == null && currentSelection == null

    /**
     * Only the same passenger compares as 0. Selectable passengers come first, and those already
     * selected for this seat lead. Two selectable passengers are ordered by full name only when
     * the other one is not selected for this seat; two passengers who cannot select it go by full
     * name.
     */
    override fun compareTo(other: SeatSelectionHistoryUiModel): Int {
        return if (this.passenger == other.passenger) {
            0
        } else {
            when {
                this.canSelectSeat && other.canSelectSeat.not() -> -1
                this.canSelectSeat && this.isCurrentlySelectedForThisSeat -> -1
                this.canSelectSeat && other.isCurrentlySelectedForThisSeat.not() -> this.passenger.fullName().compareTo(other.passenger.fullName())
                this.canSelectSeat.not() && other.canSelectSeat.not() -> this.passenger.fullName().compareTo(other.passenger.fullName())
                else -> 1
            }
        }
    }
}
