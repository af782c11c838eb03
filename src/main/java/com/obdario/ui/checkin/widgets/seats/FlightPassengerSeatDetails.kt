/*
 * Holds one passenger's seat row for a flight. It is parcelable so it can travel in a bundle. In
 * the code shown, the passenger list adapter reads only the name, info text, seat number and seat
 * price.
 */
package com.obdario.ui.checkin.widgets.seats

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@SuppressLint("ParcelCreator")
data class FlightPassengerSeatDetails(
    val passengerName: String,
    val infoText: StringResource?,
    val seatNumber: StringResource?,
    val seatPrice: StringResource?,
    val passengerSeatConfirmHash: String,
    val passengerId: PassengerId,
    val shouldAskExitRowConfirmation: Boolean,
    val confirmedSeatNumber: String?
) : Parcelable
