/*
 * Turns a booking JSON string from the booking flow into an attempt to add that journey, by
 * posting events on the shared bus. processBooking parses the record locator and the lead
 * travelers, then addJourney picks one of them. It takes the logged-in profile holder if present,
 * otherwise the sole traveler, otherwise it hands the list to the caller's selector, whose choice
 * returns through addJourneyWithLastName. recLoc and travelers persist between these calls, so
 * processBooking must run first.
 */
package com.obdario.bookingflight

import com.obdario.GA
import com.obdario.Util
import com.obdario.event.AddAJourneyWithLastNameEvent
import com.obdario.event.AnotherPersonsBookingEvent
import com.obdario.event.Event
import com.obdario.domain.login.LoginState
import com.obdario.login.LoginStateHandler
import com.obdario.model.booking.ReclocLastnamePair
import com.obdario.repository.BookingRepository
import com.obdario.service.ProfileService
import com.obdario.service.bookingflight.Traveler
import org.json.JSONException
import org.json.JSONObject

class BookingFlowHandler(bookingRepository: BookingRepository,
                         val showIndicator: () -> Unit) {

    /**
     * Set on every processBooking call, before parsing starts.
     */
    var confirmationPageSeen: Boolean = false
        private set
    /**
     * Set after any add attempt, and also when a logged-in user turns out to be booking for
     * someone else.
     */
    var userTriedAddBooking: Boolean = false
    private var recLoc: String = ""
    private val travelers = ArrayList<Traveler>()
    private lateinit var bookingJson: JSONObject

    fun processBooking(booking: String, multiPaxSelector: (travelers : ArrayList<Traveler>) -> Unit) {
        travelers.clear()
        confirmationPageSeen = true
        Util.Log.d("Booking info is "+booking)
        try {
           bookingJson = JSONObject(booking)
        }
        catch(e:JSONException) {
           bookingJson = JSONObject("")
        }
        recLoc = bookingJson.getString("recloc")
        val travelersJson = bookingJson.getJSONArray("travelers")
        // Keeps travelers whose accompanyingTravelerId is missing, JSON null or the text "null".
        // An adult plus an accompanied infant yields only the adult.
        val otherTravelers = (0 until travelersJson.length()).map { travelersJson.getJSONObject(it) }.filter { obj: JSONObject ->
            obj.isNull("accompanyingTravelerId") ||
                    obj.getString("accompanyingTravelerId") == "null"
        }.map { Traveler(it.getString("firstName"), it.getString("lastName")) }
        travelers.addAll(otherTravelers)
        addJourney(multiPaxSelector)
    }

    private fun addJourney(multiPaxSelector: (travelers: ArrayList<Traveler>) -> Unit) {
        if (travelers.isEmpty()) {
            Util.Log.e("Traveller array is empty")
            return
        }
        if (LoginStateHandler.loginState === LoginState.LOGGED_IN) {
            val profile = ProfileService.profile
            if (profile != null) {
                for (traveler in travelers) {
                    val reclocLastnamePair = ReclocLastnamePair.of(recLoc, traveler.lastName)
                    // Booking names are compared as given against the normalized profile names.
                    if (traveler.lastName == Util.normalize(profile.lastname) && traveler.firstName == Util.normalize(profile.firstname)) {
                        GA.analyticsEvent("booking flow", "add booking", "Logged in user")
                        showIndicator.invoke()
                        Event.bus.post(AddAJourneyWithLastNameEvent(reclocLastnamePair))
                        userTriedAddBooking = true
                        Util.Log.d("try to add journey " + reclocLastnamePair)
                        return
                    }
                }
                // Logged in with a profile but no traveler matched, so nothing is added.
                Event.bus.post(AnotherPersonsBookingEvent())
                userTriedAddBooking = true
                return
            }
            // Logged in without a loaded profile: the guest handling below still runs.
            userTriedAddBooking = true
            Util.Log.d("Logged in user make booking somebody else")
        }

        // One traveler is added at once. With two or more (e.g. three), the list goes to
        // multiPaxSelector.
        if (travelers.size == 1) {

            showIndicator.invoke()
            val traveler = travelers.iterator().next()
            val reclocLastnamePair = ReclocLastnamePair.of(recLoc, traveler.lastName)
            GA.analyticsEvent("booking flow", "add booking", "Guest login single pax")
            Event.bus.post(AddAJourneyWithLastNameEvent(reclocLastnamePair))
            userTriedAddBooking = true
            Util.Log.d("try to add journey " + reclocLastnamePair)
            return
        }
        multiPaxSelector.invoke(travelers)
    }

    /**
     * Finishes the multi-traveler path, using the recLoc kept from the last processBooking.
     */
    fun addJourneyWithLastName(lastName: String) {
        GA.analyticsEvent("booking flow", "add booking", "Guest login multipax")
        showIndicator.invoke()
        val reclocLastnamePair = ReclocLastnamePair.of(recLoc, lastName)
        Event.bus.post(AddAJourneyWithLastNameEvent(reclocLastnamePair))
        userTriedAddBooking = true
    }


}
