/*
 * Bundles a flight key, a check-in operation and an optional set of passenger ids into one
 * Parcelable value.
 */
package com.obdario.ui.checkin.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, and Keep stops code
 * shrinking from removing or renaming the class.
 */
@Keep
@Parcelize
data class CheckInDetails(
    val flightKey: OrderFlightKey,
    val operation: CheckInOperation,
    val selectedPassengerIds: Set<PassengerId>?,
) : Parcelable
