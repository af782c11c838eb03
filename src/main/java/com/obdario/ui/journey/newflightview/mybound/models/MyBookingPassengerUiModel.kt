/*
 * Holds one passenger's id, name, name-visibility flag and ancillaries; the internal constructor
 * limits creation to this module.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.data.order.model.PassengerId
import kotlinx.collections.immutable.ImmutableList

data class MyBookingPassengerUiModel internal constructor(
    val passengerId: PassengerId,
    val fullName: String,
    val showName: Boolean,
    val offersOrAllowances: ImmutableList<BookingAncillary>,
    val offersExtraText: String?
)
