/*
 * Ties one passenger to a chosen seat-map seat and its offer; @Parcelize generates the Parcelable
 * code.
 */
package com.obdario.ui.journey.seat.model

import android.os.Parcelable
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatOffer
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SeatSelection(
    val passenger: SeatPassenger,
    var seatId: String,
    val seat: SeatMapStructure.Seat,
    val seatOffer: SeatOffer,
) : Parcelable
