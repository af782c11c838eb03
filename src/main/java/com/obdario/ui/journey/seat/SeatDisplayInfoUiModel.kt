/*
 * Describes one seat as drawn on the seat map: the seat id, the occupying passenger's initials and
 * id, and an optional pre-selection style. It is parcelable, so it can travel through bundles.
 */
package com.obdario.ui.journey.seat

import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.data.order.model.PassengerId
import com.obdario.ui.journey.seat.widget.seatmap.PreSelectionDisplayStyle

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SeatDisplayInfoUiModel(
    val seatId: String,
    val passengerInitials: String,
    val preSelectionDisplayStyle: PreSelectionDisplayStyle? = null,
    val passengerId: PassengerId
) : Parcelable
