/*
 * Exposes the stored bookings as LiveData backed by the DAO's flow and derives journey and flight
 * views from its current value. The query methods read bookings.value synchronously, so they see
 * no data until the LiveData has an observer and has emitted, because asLiveData only collects
 * while observed. Write methods pass through to the DAO, some as suspend functions and some
 * launched on an IO scope without waiting. Cache freshness compares a timestamp kept in
 * PrefsService with thresholds from Configuration.
 */
package com.obdario.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obdario.Configuration
import com.obdario.Util
import com.obdario.db.BookingDao
import com.obdario.login.CredentialsHandler
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Flight
import com.obdario.model.booking.FlightId
import com.obdario.model.booking.Journey
import com.obdario.model.booking.JourneyId
import com.obdario.service.BookingUtil
import com.obdario.service.PrefsService
import com.obdario.service.ProfileService
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class BookingRepository(private val bookingDao: BookingDao) {
    private var _isBookingDataLoading: MutableLiveData<Boolean> = liveData { emit(false) } as MutableLiveData<Boolean>
    val bookings: LiveData<List<Booking>> = bookingDao.loadAll()
            .onStart {
                _isBookingDataLoading.value = true
            }
            .onCompletion {
                _isBookingDataLoading.value = false
            }
            .asLiveData()

    fun isBookingsEmpty() : Boolean {
        // True both before the first emission and when the stored list is empty.
        return bookings.value == null || bookings.value.isNullOrEmpty()
    }

    /**
     * Flattens the journeys of every booking, treating a null journey list as empty, and sorts
     * them with JourneyComparator. Each call builds and sorts a new list.
     */
    fun getSortedJourneys(): List<Journey> {
        if (bookings.value == null) {
            return emptyList()
        }

        val journeys = ArrayList<Journey>()
        for (booking in bookings.value!!) {
            journeys.addAll(booking.journeys ?: emptyList())
        }
        Collections.sort(journeys, Journey.JourneyComparator())

        return journeys
    }

    /**
     * Same flattening one level further, unsorted, so flights follow booking order and then
     * journey order.
     */
    fun getAllFlights(): List<Flight> = bookings.value?.flatMap { it.journeys ?: emptyList() }?.flatMap { it.flights ?: emptyList() } ?: emptyList()

    /**
     * Keeps sorted journeys whose last flight has an estimated arrival later than 24 hours before
     * now. For example, at 10:00 an arrival at 09:00 yesterday is dropped and one at 08:00 today
     * is kept. Journeys with no last flight or no estimated arrival are dropped.
     */
    fun getMaxOneDayOldSortedJourneys(): List<Journey> {
        val journeys = ArrayList<Journey>()
        val oneDayAgo = DateTime.now().minusDays(1)
        for (journey in getSortedJourneys()) {
            val flight = journey.lastFlight()
            if (flight != null && flight.arrival.estimatedDateTime != null && flight.arrival.estimatedDateTime.isAfter(oneDayAgo)) {
                journeys.add(journey)
            }
        }
        return journeys
    }

    fun isNoLoginState(): Boolean {
        // True only when bookings exist locally but no credentials are stored.
        return !bookings.value.isNullOrEmpty() && !CredentialsHandler.hasCredentials()
    }

    fun getRecentFlightsNotInTransactions(): List<Flight> {
        val transactions = ProfileService
        // Keeps landed, unexpired flights that ProfileService reports no transaction for, in the
        // reverse of getAllFlights order.
        return this.getAllFlights().filter { flight ->
            flight.hasLanded() && transactions.noTransactionAboutFlight(flight) && !flight.isFlightExpired()
        }.asReversed()
    }

    /**
     * Returns the first sorted journey whose next or last flight has not landed. If all have
     * landed, it returns the last journey, and null when there are none. The fallback sorts a
     * second time.
     */
    fun nextJourney(): Journey? {
        this.getSortedJourneys().forEach { journey ->
            if (!journey.nextOrLastFlight().hasLanded()) {
                return@nextJourney journey
            }
        }
        return this.getSortedJourneys().lastOrNull()
    }

    /**
     * Returns the journey just before the one picked by nextJourney's first rule. With A and B
     * landed and C pending it returns B. If the first journey is pending it returns null, and if
     * all have landed it returns the last one.
     */
    fun previousJourney(): Journey? {
        var previous: Journey? = null
        this.getSortedJourneys().forEach { journey ->
            if (!journey.nextOrLastFlight().hasLanded()) {
                return previous
            }
            previous = journey
        }
        return previous
    }

    fun findJourney(journeyId: JourneyId): Journey? {
        // A match needs both the journey id and the owning booking's record locator to agree.
        return bookings.value?.flatMap { it.journeys ?: emptyList() }?.find { it.journeyId == journeyId.journeyId && (it.booking?.typedRecloc?.recLoc == journeyId.recLoc.recLoc) }
    }

    fun findFlight(flightUniqueId: String): Flight? {
        return bookings.value?.flatMap { it.journeys ?: emptyList() }?.flatMap { it.flights ?: emptyList() }?.find { it.uniqueId == flightUniqueId }
    }

    /**
     * Returns null rather than an empty list while bookings have not been loaded.
     */
    fun findFlights(flightId: FlightId): List<Flight>? {
        return bookings.value?.flatMap { it.journeys ?: emptyList() }?.flatMap { it.flights ?: emptyList() }?.filter { it.flightId == flightId }
    }

    /**
     * Looks the booking up through the DAO, so it does not depend on the LiveData having emitted.
     */
    suspend fun getApiAuthLastName(recLocStr: String?): String {
        val booking = findByRecloc(recLocStr)
        return BookingUtil.getApiAuthLastName(booking)
    }

    suspend fun insert(booking: Booking) = bookingDao.insertSingle(booking)

    suspend fun insertAll(booking: List<Booking>) = bookingDao.insertList(booking)

    suspend fun findByRecloc(recLocStr: String?) = bookingDao.findByRecloc(recLocStr)

    suspend fun deleteWithRecloc(recLocStr: String?) = bookingDao.deleteWithRecloc(recLocStr)

    /**
     * Returns before the write runs, and failures surface in the new scope rather than to the
     * caller.
     */
    fun updateExisting(booking: Booking) {
        CoroutineScope(Dispatchers.IO).launch {
            bookingDao.updateExisting(booking)
        }
    }

    /**
     * Only rewrites a booking already stored under the same record locator. It returns false for a
     * null locator or an unknown booking and never inserts.
     */
    suspend fun updateOrIgnoreBookingWithOffers(booking: Booking, now: DateTime): Boolean {
        if (booking.recLoc == null) {
            return false
        }

        val fromDB = bookingDao.findByRecloc(booking.recLoc)
        if (fromDB != null) {
            // Keep the stored id so the existing row is updated
            val bookingWithFixedVersion = booking.copy(id=fromDB.id, seenAt=now)
            Util.Log.d(bookingDao.updateExisting(bookingWithFixedVersion).toString())
            return true
        }
        return false
    }

    /**
     * Runs asynchronously with seenAt set one hour before now, and the Boolean result is
     * discarded.
     */
    fun update(booking: Booking?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (booking != null) {
                updateOrIgnoreBookingWithOffers(booking, DateTime.now().minusHours(1))
            }
        }
    }

    fun hasBooking(recLocStr: String?): Boolean {
        // A null locator gives false without querying the DAO.
        return if (recLocStr == null) false else bookingDao.hasBooking(recLocStr)
    }

    suspend fun clear() {
        bookingDao.deleteAll()
    }

    /**
     * The timestamp lives in PrefsService, so clear() does not reset it.
     */
    fun updatedAt(): DateTime? = PrefsService.instance.lastBookingUpdatedAt
    fun setUpdatedAt(updatedAt: DateTime) { PrefsService.instance.lastBookingUpdatedAt = updatedAt }

    fun shouldUpdate(): Boolean {
        return hasNotUpdatedIn(Configuration.BOOKING_CACHE_SECONDS)
    }

    fun shouldUpdateAfterError(): Boolean {
        return hasNotUpdatedIn(Configuration.BOOKING_CACHE_SECONDS_AFTER_SERVER_ERROR)
    }

    /**
     * True when no update is recorded or the last one is older than the given seconds. For
     * example, with 300 seconds and a last update 6 minutes ago it returns true.
     */
    fun hasNotUpdatedIn(seconds: Int): Boolean {
        val last = updatedAt()
        return last == null || last.isBefore(DateTime.now().minusSeconds(seconds))
    }

    /**
     * Looks only at journeys from getMaxOneDayOldSortedJourneys and returns true at the first
     * en-route flight found.
     */
    fun anyFlightOnRoute(): Boolean {
        for (journey in this.getMaxOneDayOldSortedJourneys()) {
            val flights = journey.flights ?: break
            // Journeys without flights are skipped; otherwise any flight en route decides
            if (flights.any { it.isEnRoute() }) {
                return true
            }
        }
        return false
    }
}
