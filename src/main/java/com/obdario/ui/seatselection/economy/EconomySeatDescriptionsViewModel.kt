/*
 * Builds the list of seat-type entries shown in the economy seat description panel, using the seat
 * map's offers for the current passenger. seatParams asks seatmap for an offer per seat type,
 * keeps only the types that have one, and then appends two fixed STANDARD_CENTER entries.
 */
package com.obdario.ui.seatselection.economy

import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatMap
import com.obdario.model.seatmap.SeatOffer

class EconomySeatDescriptionsViewModel(val seatmap: SeatMap, seatPassenger: SeatPassenger) {

    var seatPassenger: SeatPassenger = seatPassenger
        private set

    fun seatParams(): List<EconomySeatDescriptionItem.SeatParams> {
        return mutableListOf<EconomySeatDescriptionItem.SeatParams>()
            .apply {
                // Every seat type except ECONOMY_COMFORT is looked up, and types with no offer are
                // dropped. The rest are sorted so the highest offer value comes first.
                addAll(
                    SeatCabin.SeatRow.Seat.Type.values()
                        .filterNot { it == SeatCabin.SeatRow.Seat.Type.ECONOMY_COMFORT }
                        .mapNotNull { createSeatParams(it, seatmap.offerBySeatType(it, seatPassenger)) }
                        .sortedByDescending { it.seatOffer?.value })

                // These two entries are added after the sort, so they always sit at the end: one
                // marked not purchasable and one marked not an exit seat.
                with(SeatCabin.SeatRow.Seat.Type.STANDARD_CENTER) {
                    add(EconomySeatDescriptionItem.SeatParams(this, availableForPurchase = false))
                    add(EconomySeatDescriptionItem.SeatParams(this, isExitSeat = false))
                }
            }
    }

    fun createSeatParams(
        seatType: SeatCabin.SeatRow.Seat.Type,
        offer: SeatOffer?
    ): EconomySeatDescriptionItem.SeatParams? {
        // A null offer yields null, which lets mapNotNull in seatParams drop seat types that have
        // no offer.
        return if (offer == null) {
            null
        } else {
            EconomySeatDescriptionItem.SeatParams(
                seatType,
                availableForPurchase = true,
                isComplimentary = offer.isComplimentary,
                seatOffer = offer
            )
        }
    }

}
