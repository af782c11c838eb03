/*
 * Scans bookings in list order and returns the first one whose typed record locator equals the
 * given one, or null if none does.
 */
package com.obdario.service

import com.obdario.model.booking.Booking
import com.obdario.model.booking.RecLoc

object BookingsUtil {
    @JvmStatic
    fun findBooking(thisBookings: List<Booking>, recLoc: RecLoc): Booking? {
        thisBookings.forEach {
            if (it.recLocTyped() == recLoc) {
                return it
            }
        }

        return null
    }
}
