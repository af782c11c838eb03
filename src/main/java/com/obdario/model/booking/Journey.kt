/*
 * Models one journey of a booking: an id, its flights and an optional booking summary. Some
 * queries pick a flight by comparator (firstFlight, lastFlight), while others go by list position
 * (previous, first-or-last checks, completed). The two kinds agree only after sortFlights has put
 * the list in comparator order. Equality rests on journeyId alone, and the Parcelable form writes
 * the id, the flights and the booking in a fixed order that CREATOR reads back.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.util.CollectionsUtil
import com.google.gson.annotations.SerializedName

import java.util.Collections

import org.joda.time.DateTime

@SuppressLint("ParcelCreator")
@Keep
data class Journey(
        @SerializedName("journeyId") val journeyId:String,
        @SerializedName("flights") val flights: List<Flight>? = null,
        var booking:BookingSummary? = null
) : Parcelable {

    /**
     * True only for two or more flights, so a null or one-element list counts as single-leg.
     */
    fun isMultiLeg():Boolean {
        return flights != null && flights.size > 1
    }

    /**
     * Returns the first flight in list order whose uniqueId string equals the argument, or null.
     */
    fun findFlight(uniqueId:String):Flight? {
        flights?.forEach() { flight ->
            if (uniqueId == flight.uniqueId) {
                return flight
            }
        }
        return null
    }

    fun isSinglePax(): Boolean {
        return (if (booking == null) false else booking!!.isSinglePax) as Boolean
    }

    fun arrivalDateTime(): DateTime? {
        return lastFlight()?.arrival?.estimatedDateTime
    }

    /**
     * Prefers a flight still in progress or ahead, otherwise falls back to the latest flight by
     * comparator, and throws when both give null.
     */
    fun nextOrLastFlight() : Flight {
        return nextFlight() ?: lastFlight() ?: throw RuntimeException("Journey has no flights")
    }

    fun nextFlight() : Flight? {
        val now = DateTime.now()

        // A flight counts as next while now is before the midpoint of its estimated times.
        // Departing 10:00 and arriving 12:00 gives a 2-hour span, so the flight is returned until
        // 11:00. Flights lacking either estimate are skipped, and the first match in list order
        // wins.
        flights?.forEach { flight ->
            if (flight.arrival.estimatedDateTime != null &&
                    flight.departure.estimatedDateTime != null) {
                val flightTime = flight.arrival.estimatedDateTime!!.millis - flight.departure.estimatedDateTime!!.millis
                if (flight.departure.estimatedDateTime!!.plus(flightTime / 2).isAfter(now)) {
                    return flight
                }
            }
        }
        return null
    }

    fun lastFlight() : Flight? {
        return flights?.let { CollectionsUtil.maxOrNull(it, Flight.FlightComparator()) }
    }

    fun firstFlight() : Flight? {
        return flights?.let { CollectionsUtil.minOrNull(it, Flight.FlightComparator()) }
    }

    /**
     * Orders journeys by the scheduled departure of their first flight, and a pair compares as
     * equal when either time is null.
     */
    class JourneyComparator : Comparator<Journey> {
        override fun compare(lhs: Journey, rhs: Journey): Int {
            var result = 0
            if (lhs.departureDateTime() != null && rhs.departureDateTime() != null) {
                result = lhs.departureDateTime()!!.compareTo(rhs.departureDateTime())
            }
            return result
        }
    }

    fun completed() : Boolean {
        val now = DateTime.now()
        // Uses the list's last element, not lastFlight(), so the result depends on the list being
        // sorted. With a null or empty list, isAfter receives null, and Joda treats that as
        // now.
        return now.isAfter(flights?.lastOrNull()?.arrival?.estimatedDateTime)
    }

    /**
     * Equality and hashCode use journeyId alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Journey) return false
        return journeyId == other.journeyId
    }

    /**
     * Walks the list keeping the prior element, and returns null when the flight is first or
     * absent.
     */
    fun getPreviousFlight(flight:Flight) : Flight? {
        flights?.let {
            var previousFlight: Flight? = null
            for (bookingFlight in it) {
                if (bookingFlight == flight) {
                    return previousFlight
                }
                previousFlight = bookingFlight
            }
        }
        return null
    }

    /**
     * Checks list position, not comparator order, using Flight's equals.
     */
    fun isLastFlight(flight: Flight) : Boolean {
        flights?.let {
            if (flights.isNotEmpty()) {
                return flights[flights.size - 1] == flight
            }
        }
        return false
    }

    fun isFirstFlight(flight: Flight) : Boolean {
        flights?.let {
            if (flights.isNotEmpty()) {
                return flights[0] == flight
            }
        }
        return false
    }

    /**
     * One FlightId can match several flights, and the result is empty, not null, when none match.
     */
    fun findFlights(flightId:FlightId) : Collection<Flight> {
        val foundFlights = ArrayList<Flight>()

        flights?.let {
            for (bookingFlight in flights) {
                if (bookingFlight.getFlightId() == flightId) {
                    foundFlights.add(bookingFlight)
                }
            }
        }

        return foundFlights
    }

    fun departureDateTime() : DateTime? {
        return firstFlight()?.departure?.scheduledDateTime
    }

    fun isDepartedAndSomeoneCheckedIn() : Boolean {
        val flight = lastFlight()
        return flight != null && flight.isDepartedAndSomeoneCheckedIn()
    }

    fun departureAirport() : String? {
        return firstFlight()?.departure?.airport
    }

    fun departureCity() : String? {
        return firstFlight()?.departure?.municipality
    }

    fun arrivalAirport() : String? {
        return lastFlight()?.arrival?.airport
    }

    fun arrivalCity() : String? {
        return lastFlight()?.arrival?.municipality
    }

    /**
     * Sorts in place, so the list passed in must be mutable; afterwards list order agrees with
     * firstFlight and lastFlight.
     */
    fun sortFlights() {
        flights?.let { Collections.sort(it, Flight.FlightComparator()) }
    }

    fun nobodyHasCheckedIn() : Boolean {
        // True when no flight reports a check-in, including when flights is null or empty.
        flights?.let {
            for (flight in it) {
                if (!flight.nobodyHasCheckedIn()) {
                    return false
                }
            }
        }
        return true
    }

    fun journeyIdTyped():JourneyId? {
        // With a booking, pairs its typedRecloc with journeyId directly; without one, goes through
        // withCleanup with a null booking string.
        return booking?.let {
            journeyId?.let {
                JourneyId(booking!!.typedRecloc, journeyId)
            }
        } ?: JourneyId.withCleanup(null, journeyId)
    }

    override fun hashCode(): Int {
        return journeyId.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(journeyId)
        // Layout: journeyId, then a presence flag for flights followed by their count and each
        // flight, then a presence flag for booking followed by the booking.
        if (flights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flights.size)
            for (flight in flights) {
                flight.writeToParcel(out, flags)
            }
        }
        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            booking!!.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "Journey(journeyId=$journeyId, flights=$flights, booking=$booking)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Journey> = object : Parcelable.Creator<Journey> {
            override fun createFromParcel(input: Parcel): Journey {
                val journeyId = input.readString()
                var flights: ArrayList<Flight>? = null
                if (input.readInt() != 0) {
                    val size = input.readInt()
                    flights = ArrayList(size)
                    for (i in 0 until size) {
                        // Each flight consumes its own span of the Parcel, so all flights must be
                        // read before the booking flag.
                        flights.add(i, Flight.CREATOR.createFromParcel(input))
                    }
                }
                var booking: BookingSummary? = null
                if (input.readInt() != 0) {
                    booking = BookingSummary.CREATOR.createFromParcel(input)
                }
                return Journey(journeyId!!, flights, booking)
            }

            override fun newArray(size: Int): Array<Journey?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Each flight gets its own new JourneySummary built from the current journeyId and booking
 * reference, so reassigning booking afterwards is not seen through those summaries.
 */
fun Journey.setSummaryForFlights() {
    flights?.forEach { flight: Flight ->
        flight.journey = summary()
    }
}

fun Journey.summary() : JourneySummary {
    return JourneySummary(journeyId, booking)
}
