/*
 * Links a passenger to a chosen seat ID, together with the seat's data, its offer and a
 * pre-selection flag. The seat and offer have empty defaults so a selection can exist with only an
 * ID.
 */
package com.obdario.ui.seatselection.economy

import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatOffer

class SelectedSeat(
    val passenger: SeatPassenger,
    var seatId: String,
    val seat: SeatMapStructure.Seat = SeatMapStructure.Seat(),
    val seatOffer: SeatOffer = SeatOffer.emptyOffer(),
    val preSelection: Boolean = false
) {

    // this avoid deep cloning of seat and other objects
    fun softClone(): SelectedSeat {
        // The copy shares the same passenger, seat and offer objects. Only seatId is a var, so it
        // is the one field the copy can change on its own.
        return SelectedSeat(passenger, seatId, seat, seatOffer, preSelection)
    }

    override fun toString(): String {
        // Only the seat ID and passenger are printed; the seat and offer are left out.
        return "SelectedSeat(seatId='$seatId', passenger=$passenger)"
    }
}
