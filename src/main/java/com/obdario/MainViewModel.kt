/*
 * Wraps the DAO in a BookingRepository and caches its sorted journeys at construction.
 */
package com.obdario

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.obdario.db.BookingDao
import com.obdario.model.booking.Journey
import com.obdario.repository.BookingRepository

class MainViewModel(
    bookingDao: BookingDao,
    application: Application
) : AndroidViewModel(application) {


    val repository: BookingRepository =
         BookingRepository(bookingDao)

    init {
        repository.bookings
    }

    private var allJourneys: List<Journey> = emptyList()

    /**
     * Initializers run in declaration order, so this replaces the empty default that allJourneys
     * got just above.
     */
    init {
        allJourneys = repository.getSortedJourneys()
    }

}
