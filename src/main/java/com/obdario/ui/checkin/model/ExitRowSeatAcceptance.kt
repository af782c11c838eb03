/*
 * Holds one passenger's acceptance answer for an exit row seat.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId

@Keep
data class ExitRowSeatAcceptance(
    val passengerId: PassengerId,
    val isAccepted: Boolean,
)
