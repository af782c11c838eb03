/*
 * Groups the bound and flight being edited with a passenger that may be null.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.data.order.model.Passenger
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight

@Keep
data class EditPassengerUiModel(
    val bound: Bound,
    val flight: Flight,
    val passenger: Passenger?,
)
