package com.obdario.ui.seatselection.economy.bottomsheet

import com.obdario.model.SeatPassenger
import com.obdario.ui.seatselection.economy.SelectedSeat

/**
 * Seat selection history of a passenger: the previous and the current
 * selection, whether the passenger is currently selected for the seat
 * being chosen and whether the passenger could actually have the seat.
 */
class SeatSelectionHistory(
        val passenger: SeatPassenger,
        var previousSelection: SelectedSeat?,
        var currentSelection: SelectedSeat?,
        var isCurrentlySelectedForThisSeat: Boolean,
        val canSelectSeat: Boolean
) : Comparable<SeatSelectionHistory> {

    /**
     * Equal passengers sort as 0; otherwise passengers who can select the seat sort before those
     * who cannot, the one selected for this seat comes first, and the rest go by full name.
     */
    override fun compareTo(other: SeatSelectionHistory): Int {
        return if (passenger == other.passenger) {
            0
        } else if (canSelectSeat) {
            if (other.canSelectSeat && !isCurrentlySelectedForThisSeat) {
                if (other.isCurrentlySelectedForThisSeat) {
                    1
                } else {
                    passenger.fullName().compareTo(other.passenger.fullName())
                }
            } else {
                -1
            }
        } else {
            // A disabled passenger sorts after an enabled one; two disabled passengers sort
            // by full name.
            if (other.canSelectSeat) 1 else passenger.fullName().compareTo(other.passenger.fullName())
        }
    }

    fun noSelectionMade(): Boolean = previousSelection == null && currentSelection == null
}
