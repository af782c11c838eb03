/*
 * Turns a journey's next or last flight into localized status strings. globalStatusText walks a
 * fixed priority of flight states, from landed down to days until departure, and
 * smallGlobalStatusText gives a shorter secondary line or null. Every time calculation uses a
 * DateTime taken at call time.
 */
package com.obdario

import android.content.res.Resources
import com.obdario.model.FlightUtil
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.gateIsClosing
import com.obdario.repository.BookingRepository
import com.obdario.service.PassengerFlightInfoService
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Hours

class GlobalStatusResolver constructor(private val resources: Resources)
{
    fun globalStatusText(journey: Journey): String {
        val now = DateTime()
        val flight = journey.nextOrLastFlight()
        // Branches are checked top to bottom, so a landed flight never reaches the boarding
        // checks.
        return when {
            flight.hasLanded() -> landedText(journey)
            flight.isEnRoute() -> resources.getString(R.string.global_flightEnRoute)
            flight.isGateClosed() -> resources.getString(R.string.global_gateClosed)
            // Only flights without a check-in close time can match here, and a boarding start at
            // or before now counts.
            isBoardingWithoutCheckInCloseTime(now, flight) -> boardingText(flight)
            flight.checkInClosed() -> checkInClosedText(now, flight)
            lessThan24HoursToBoarding(now, flight) -> lessThan24HoursText(now, flight)
            else -> daysText(now, flight)
        }
    }

    private fun boardingText(flight: Flight): String {
        return resources.getString(
            if (flight.boarding != null && gateIsClosing(flight.boarding)) {
                R.string.global_gateIsClosing
            } else {
                R.string.global_boarding
            }
        )
    }

    private fun isBoardingWithoutCheckInCloseTime(currentTime: DateTime, flight: Flight): Boolean {
        if (!flight.hasCheckInClosedTime()) {
            val boardingStartTime = flight.boarding?.startTime
            if (boardingStartTime != null) {
                if (boardingStartTime.isBefore(currentTime) || boardingStartTime.isEqual(currentTime)) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkInClosedText(now: DateTime, flight: Flight): String {
        // Minutes from now until boarding start; once boarding has begun this is negative, and the
        // below-one check sends it to boardingText.
        val checkinClosesIn = Duration(now, flight.boarding?.startTime)
        return if (checkinClosesIn.standardMinutes < 1L) {
            boardingText(flight)
        } else {
            String.format(resources.getString(R.string.global_gotoGateBoardingInMins), checkinClosesIn.standardMinutes)
        }
    }

    private fun lessThan24HoursText(now: DateTime, flight: Flight): String {
        val hours = Duration(now, flight.boarding?.startTime)
        val totalHours = hours.standardHours
        // standardMinutes counts all minutes, so the modulo keeps only the part past whole hours:
        // 7 h 40 min gives totalHours 7 and remainingMins 40.
        val remainingMins = hours.standardMinutes% 60
        val remainingMinsAndExtraHour = remainingMins >= 30 // round to the nearest hour

        // Rounding applies only from six hours up: 7 h 40 min shows 8 hours, 3 h 40 min shows
        // hours and minutes, 0 h 45 min shows 45 minutes.
        return if (totalHours >= 6) {
            String.format(
                resources.getString(R.string.global_hoursToBoarding),
                if (remainingMinsAndExtraHour) {
                    totalHours + 1
                } else {
                    totalHours
                }
            )
        } else if (totalHours < 1) {
            String.format(resources.getString(R.string.global_minutesToBoarding), remainingMins)
        } else {
            if (remainingMins < 1) {
                String.format(resources.getString(R.string.global_hoursToBoarding), totalHours)
            } else {
                String.format(resources.getString(R.string.global_hoursAndMinutesToBoarding), totalHours, remainingMins)
            }
        }
    }

    private fun landedText(journey: Journey): String {
        // Uses the journey's final flight, not the next one, so the arrival city is the end
        // destination.
        val finalFlight: Flight? = journey.flights?.let { it[it.size - 1] }
        return String.format(resources.getString(R.string.global_flightLanded), finalFlight?.arrival?.municipality?.uppercase())
    }

    private fun daysText(currentTime: DateTime, flight: Flight): String {
        // Counts calendar days from midnight today to the estimated departure: leaving the day
        // after tomorrow at 09:00 gives 2.
        val days: Int = Days.daysBetween(currentTime.withTimeAtStartOfDay(), flight.departure.estimatedDateTime).getDays()
        return when {
            days > 2 -> resources.getString(R.string.global_daysToDeparture, days)
            days==2 -> resources.getString(R.string.global_departureDayAfterTomorrow)
            // Tomorrow's text shows only when departure is still at least 24 whole hours away;
            // closer departures, and zero or negative days, fall through to check monitors.
            days==1 && Hours.hoursBetween(currentTime, flight.departure.estimatedDateTime).getHours() >= 24 -> resources.getString(R.string.global_departureTomorrow)
            else -> resources.getString(R.string.global_checkMonitors)
        }
    }

    /**
     * Returns remaining flight time while airborne, time until check-in while it has not opened,
     * the bag drop closing time when FlightUtil allows it, and null otherwise.
     */
    fun smallGlobalStatusText(journey: Journey, bookingRepository: BookingRepository): String? {
        val flight = journey.nextOrLastFlight()
        val firstPfi = PassengerFlightInfoService(bookingRepository)
            .findCurrentPfi(flight)

        return when {
            flight.isEnRoute() -> remainingFlightTime(DateTime(), flight)
            !flight.checkInOpened() -> flight.timeToCheckIn(resources)
            FlightUtil.shouldShowBagDropTime(firstPfi, flight) -> {
                String.format(
                    resources.getString(R.string.Bag_drop_closes),
                    firstPfi?.boardingPass?.bagDropClosingTime)
            }
            else -> null
        }
    }

    private fun remainingFlightTime(now: DateTime, flight: Flight): String {
        val duration = Duration(now, flight.arrival.estimatedDateTime)
        return resources.getString(R.string.global_remainingFlightTime,
            Util.formatHoursAndMinutes(duration, resources))
    }

    /**
     * Needs a known boarding start; hoursBetween counts whole hours, so 23 h 59 min qualifies, as
     * does a start already passed.
     */
    private fun lessThan24HoursToBoarding(currentTime: DateTime, flight: Flight): Boolean =
        flight.boarding?.startTime != null &&
            flight.boardingTimeKnown() &&
            Hours.hoursBetween(currentTime, flight.boarding.startTime).isLessThan(Hours.hours(24))
}
