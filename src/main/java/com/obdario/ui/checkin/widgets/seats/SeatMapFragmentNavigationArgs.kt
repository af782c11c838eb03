package com.obdario.ui.checkin.widgets.seats

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import kotlinx.parcelize.Parcelize

/**
 * Built by the check-in seat review model; Parcelable so it can travel as fragment
 * navigation arguments.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class SeatMapFragmentNavigationArgs(
    val flightKey: OrderFlightKey,
    val offersEnabledPassengerIds: List<PassengerId>
) : Parcelable
