/*
 * Gives the login screen booking data through its own BookingRepository over the given DAO,
 * loading bookings and then sorted journeys when it is constructed.
 */
package com.obdario.loginui

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.obdario.db.BookingDao
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Journey
import com.obdario.repository.BookingRepository

class LoginViewModel(bookingDao: BookingDao, application: Application) :
		AndroidViewModel(application) {

	private var allJourneys : List<Journey> = listOf()

	val repository : BookingRepository = BookingRepository(bookingDao)
	init {
		repository.getBookings()
		allJourneys = repository.getSortedJourneys()
	}
	/**
	 * Suspends while the repository looks the booking up by recLoc; null means none matched.
	 */
	suspend fun findBooking(recLoc: String) : Booking? {
		return repository.findByRecloc(recLoc)
	}
}
