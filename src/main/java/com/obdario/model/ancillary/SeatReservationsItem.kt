/*
 * Gson-mapped seat reservation tying a segmentIdRef and passengerIdRef to SeatOffer entries; a
 * missing list stays null, not empty.
 */
package com.obdario.model.ancillary

import com.obdario.model.seatmap.SeatOffer
import com.google.gson.annotations.SerializedName

@SuppressWarnings("ParameterListWrapping")
data class SeatReservationsItem(
    @SerializedName("segmentIdRef")
    val segmentIdRef: String? = null,
    @SerializedName("passengerIdRef")
    val passengerIdRef: String? = null,
    @SerializedName("seatOffers")
    val seatOffers: List<SeatOffer>? = null
)
