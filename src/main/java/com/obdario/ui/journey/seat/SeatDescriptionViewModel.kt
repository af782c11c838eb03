/*
 * Turns a seat map into the ordered seat descriptions for the screen. They are computed once,
 * because seatParams is initialized when the view model is built.
 */
package com.obdario.ui.journey.seat

import androidx.lifecycle.ViewModel
import com.obdario.model.seatmap.SeatMap
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.model.seatmap.SeatOffer
import com.obdario.ui.journey.seat.EconomySeatDescriptionItem.SeatParams

class SeatDescriptionViewModel(private val seatMap: SeatMap) :
    ViewModel() {
    val seatParams: List<SeatParams> = createSeatParams()

    /**
     * Keeps the cheapest offer of each seat type, skipping types with no offers and clearing the
     * exit flag. It adds the cheapest exit-row offer, sorts by value descending and appends an
     * unpurchasable STANDARD_CENTER entry. For example, STANDARD_CENTER offers at 20 and an
     * exit-row 12 give 12, then 12 exit, then the placeholder.
     */
    private fun createSeatParams() =
        seatMap.allOffers()
            .let { offers ->
                SeatMapSeat.Type.values()
                    .mapNotNull { type ->
                        offers.filter { it.seatType == type }.minByOrNull { it.value }
                    }.map { it.copy(isExitRowSeat = false) }
                    .toMutableList()
                    .also {
                        // Add the cheapest exit-row offer
                        offers.filter { it.isExitRowSeat }.minByOrNull { it.value }?.let(
                            it::add
                        )
                    }
                    .sortedByDescending { it.value }
                    .map(::createSeatParams).toMutableList()
                    .also {
                        // add to end of list
                        it.add(
                            SeatParams(
                                type = SeatMapSeat.Type.STANDARD_CENTER,
                                availableForPurchase = false
                            )
                        )
                    }
            }

    /**
     * Entries built here are always purchasable; only the trailing placeholder is not.
     */
    fun createSeatParams(offer: SeatOffer) =
        SeatParams(
            type = offer.seatType,
            isExitRowSeat = offer.isExitRowSeat,
            seatOffer = offer,
            isComplimentary = offer.isComplimentary,
            availableForPurchase = true
        )
}
