/*
 * Helpers that pick one passenger detail out of bookings and return an empty string or null when
 * nothing fits.
 */
package com.obdario.service

import com.obdario.model.PassengerId
import com.obdario.model.booking.Booking
import com.obdario.model.booking.BookingSummary
import com.obdario.model.booking.Passenger

object BookingUtil {
    @JvmStatic
    fun getApiAuthLastName(booking: Booking?): String {
        // A null booking, or one with no usable last name, gives an empty string.
        if (booking == null) {
            return ""
        }

        // Passengers are checked in list order, so the first non-empty last name wins.
        booking.passengers.orEmpty().forEach {
            val lastName = it.lastName
            if (!lastName.isNullOrEmpty()) {
                return lastName
            }
        }

        return ""
    }

    fun findUniquePassengerBy(summary: BookingSummary?, passengerId: PassengerId): Passenger? {
        if (summary == null) {
            return null
        }

        return summary.passengers
            ?.filter { it.getPassengerId() == passengerId }
            ?.takeUnless { it.size > 1 }
            ?.getOrNull(0)
    }
}
