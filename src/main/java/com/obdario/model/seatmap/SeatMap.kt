/*
 * Bundles passengers, seats keyed by seat id, layout info and preselections into a parcelable
 * value, and answers which seats carry offers for which passengers.
 */
package com.obdario.model.seatmap

import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.data.order.model.PassengerId
import com.obdario.model.SeatPassenger
import com.obdario.ui.journey.seat.SeatDisplayInfoUiModel

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SeatMap(
    val passengers: List<SeatPassenger>,
    val seats: Map<String, SeatMapSeat>,
    val physicalInfo: MobileSeatOfferAndMapPhysicalInfo,
    val preSelection: Map<SeatPassenger, SeatDisplayInfoUiModel>
) : Parcelable {
    fun allOffers(): Sequence<SeatOffer> {
        // Flattens every seat's offers into one sequence, so a seat offered to three passengers
        // contributes three entries.
        return seats.values.fold(mutableListOf<SeatOffer>()) { list, seat -> list.addAll(seat.offers.values);list }
            .asSequence()
    }

    fun isAvailableForPurchaseForAny(seatId: String): Boolean {
        // An unknown seat id yields false; a known seat counts when any listed passenger has an
        // offer on it.
        return seats[seatId]?.let { seat ->
            passengers.any { seat.offers[it.passengerId] != null }
        } ?: false
    }

    fun hasAtLeastOneOfferWithPointPrice(): Boolean {
        return seats.values.any { seat -> seat.offers.values.any { it.points != null } }
    }

    /**
     * Null when the seat id is unknown or this passenger has no offer there.
     */
    fun getSeatOffer(passenger: SeatPassenger, seatId: String): SeatOffer? = seats[seatId]?.offers?.get(passenger.passengerId)
    fun hasMultiplePassengers() = passengers.size > 1
    fun getPassengerByPassengerId(passengerId: PassengerId): SeatPassenger? {
        return passengers.find { it.passengerId == passengerId }
    }
}
