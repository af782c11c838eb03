/*
 * Wraps the given BookingDao in a BookingRepository and exposes its bookings as LiveData for
 * observers; construction also loads the repository's sorted journeys into a private list.
 */
package com.obdario

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.obdario.db.BookingDao
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Journey
import com.obdario.repository.BookingRepository

class BaseViewModel(bookingDao: BookingDao, application: Application) : AndroidViewModel(application) {

    private var allJourneys : List<Journey> = emptyList()

    val repository: BookingRepository = BookingRepository(bookingDao)
    val allBookings: LiveData<List<Booking>>

    init {
        allBookings = repository.bookings
        // Loaded once at construction and not refreshed afterwards.
        allJourneys = repository.getSortedJourneys()
    }
}
