package com.obdario.service

import com.obdario.Util
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Passenger
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.repository.BookingRepository
import kotlinx.coroutines.runBlocking

class PassengerFlightInfoService(private val bookingRepository: BookingRepository) {

    /**
     * Resolves the flight's booking to its current passenger, then to that passenger's info for
     * this flight's uniqueId; returns null if the journey, booking, passenger or matching info is
     * missing.
     */
    fun findCurrentPfi(flight: Flight): PassengerFlightInfo? {
        val bookingSummary = flight.journey?.booking ?: return null

        var pfi: PassengerFlightInfo? = null
        // runBlocking holds the calling thread until the suspending lookup finishes, so pfi is
        // assigned before it is returned.
        runBlocking {
            val passenger = PassengerService.findCurrentPassengerForBooking(bookingSummary)
            pfi = passenger?.findPassengerFlightInfoFor(flight.uniqueId)

            Util.Log.d(pfi.toString())
        }
        return pfi
    }

    /**
     * An id the repository cannot find yields null without any passenger lookup.
     */
    fun findCurrentPfi(flightId: String): PassengerFlightInfo? {
        val flight = bookingRepository.findFlight(flightId)
        return flight?.let {
            findCurrentPfi(flight)
        }
    }

    fun findCurrentPassengerForFlight(flight: Flight): Passenger? {
        var passenger: Passenger? = null
        runBlocking {
            // A missing journey or booking exits only the runBlocking block, leaving passenger
            // null.
            val bookingSummary = flight.journey?.booking ?: return@runBlocking
            passenger = PassengerService.findCurrentPassengerForBooking(bookingSummary)
        }
        return passenger
    }

    fun getEmailForFlight(flight: Flight): String {
        val profile = ProfileService.getProfile()
        // The profile email wins whenever it is non-empty, even if it is only whitespace and trims
        // to "".
        if (profile == null || profile.email.isEmpty()) {
            // Otherwise the trimmed passenger email is used, then the trimmed booking email, then
            // an empty string.
            return findCurrentPassengerForFlight(flight)?.email?.trim() ?: (flight.journey?.booking?.email?.trim() ?: "")
        } else {
            return profile.email.trim()
        }
    }

}
