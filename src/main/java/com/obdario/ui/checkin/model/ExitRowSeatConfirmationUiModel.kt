/*
 * Immutable holder for one passenger's exit-row seat confirmation state, with a remaining count
 * and counter text; @Keep protects it from code shrinking.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource

@Keep
internal data class ExitRowSeatConfirmationUiModel(
    val passengerName: String?,
    val passengerId: PassengerId,
    val passengerLeftToAskConfirmation: Int,
    val passengerCounterText: StringResource,
)
