/*
 * Parcelable outcome of a check-in action, holding success, the flight's key and the operation,
 * which stays private.
 */
package com.obdario.ui.checkin.model

import android.os.Parcelable
import com.obdario.data.order.model.OrderFlightKey
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckInResult(
    val isSuccess: Boolean,
    val flightKey: OrderFlightKey,
    private val operation: CheckInOperation,
) : Parcelable
