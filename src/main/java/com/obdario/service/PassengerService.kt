/*
 * Works out which passenger of a stored booking is the current user, and records which guest
 * passenger was picked. Bookings and local selections are read through two repositories built from
 * the app database on first use. Guest-selection events from the event bus are written as a
 * BookingLocal row, keyed by record locator, on an IO coroutine. findCurrentPassengerForBooking
 * later reads that row as one step in a fallback chain: sole passenger, unique frequent-flyer
 * number, saved selection, then profile name match.
 */
package com.obdario.service

import com.obdario.ObdarioApplication
import com.obdario.event.Event
import com.obdario.event.GuestPassengerSelectedEvent
import com.obdario.event.SaveGuestPassengerBookingSelectedEvent
import com.obdario.extensions.getDB
import com.obdario.login.CredentialsHandler
import com.obdario.model.FfNumber
import com.obdario.model.PassengerId
import com.obdario.model.booking.BookingLocal
import com.obdario.model.booking.BookingSummary
import com.obdario.model.booking.Passenger
import com.obdario.model.booking.summary
import com.obdario.repository.BookingLocalRepository
import com.obdario.repository.BookingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object PassengerService {

    val bookingRepository: BookingRepository by lazy {
        BookingRepository(ObdarioApplication.context.getDB().bookingDao())
    }

    val bookingLocalRepository: BookingLocalRepository by lazy {
        BookingLocalRepository(ObdarioApplication.context.getDB().bookingLocalDao())
    }

    /**
     * Looks the booking up by the plain record locator string inside the id; a missing booking
     * passes a null summary on to BookingUtil.
     */
    private suspend fun findPassenger(id: PassengerId): Passenger? {
        val booking = bookingRepository.findByRecloc(id.recLoc.recLoc)
        return BookingUtil.findUniquePassengerBy(booking?.summary, id)
    }

    suspend fun findPassengerFfNumber(id: PassengerId): FfNumber? {
        return findPassenger(id)?.ffNumber
    }

    suspend fun findCurrentPassengerForBooking(summary: BookingSummary): Passenger? {
        // A null list ends the search at once, while an empty list falls through to the later
        // steps.
        val passengers = summary.passengers ?: return null
        // One passenger means that is used
        if (passengers.size == 1) {
            return passengers[0]
        }

        // Find by Ff number
        val ffNumber = CredentialsHandler.getFfNumber()
        // With no stored ff number this keeps nobody, and two passengers sharing the number also
        // skip this step.
        val listOfFfNumberPassengers = summary.passengers?.filter {
            ffNumber != null && it.ffNumber == ffNumber
        }.orEmpty()

        // Ff number available and only one passenger with same ffnumber
        if (listOfFfNumberPassengers.size == 1) {
            return listOfFfNumberPassengers[0]
        }

        // Reads the selection saved by savePassengerToLocal, using the same record locator key.
        val bookingLocal = bookingLocalRepository.find(summary.typedRecloc.recLoc)
        val currentPax = bookingLocal?.currentPassenger

        BookingUtil.findUniquePassengerBy(summary, currentPax)?.let {
            return it
        }

        // Profile name matching is the last resort, tried only after every step above failed.
        findMyObdarioAccountUser(summary)?.let {
            return it
        }

        return null
    }

    /**
     * Only a profile with isObdarioId set is matched by first and last name.
     */
    private fun findMyObdarioAccountUser(summary: BookingSummary): Passenger? {
        val profile = ProfileService.getProfile() ?: return null

        if (profile.isObdarioId && summary.passengers != null) {
            return PnrPassengerProfileMatcher.findPaxByProfileFirstAndLastName(
                profile.firstname,
                profile.lastname,
                summary.passengers!!,
            )
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GuestPassengerSelectedEvent) {
        // The handler runs on the main thread, so the database write is moved to IO; each event
        // starts its own unscoped coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            savePassengerToLocal(event.passengerId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SaveGuestPassengerBookingSelectedEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            savePassengerToLocal(event.passengerId)
        }
    }

    /**
     * A Kotlin object initializes on first access, so events posted before anything touches
     * PassengerService are not received.
     */
    init {
        Event.bus.register(this)
    }

    private suspend fun savePassengerToLocal(id: PassengerId) {
        val bookingLocal = BookingLocal(
            recLoc = id.recLoc.recLoc,
            currentPassenger = id,
        )
        bookingLocalRepository.insert(bookingLocal)
    }
}
