/*
 * Immutable row data pairing a passenger with an enabled flag, a display name and two optional
 * text resources.
 */
package com.obdario.ui.checkin.model

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource

data class PassengerListItem(
    val passengerId: PassengerId,
    val isEnabled: Boolean,
    val passengerName: String,
    val additionalInfo: StringResource?,
    val disabledLabel: StringResource?
)
