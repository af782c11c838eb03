/*
 * Booking-flow result event whose status is Right on success and Left on failure.
 */
package com.obdario.ui.booking.model

import com.obdario.data.common.utils.Either

data class BookingAddedEvent(
        val status: Either<*, *>
) : BookingFlowEvent()
