/*
 * Models one flight segment of an order, joining its scheduled departure and arrival endpoints
 * with optional live FlightData and push-notification details. Timing checks mostly prefer the
 * estimated times from flightData and fall back to the scheduled endpoint times. Expiry, hours
 * until departure and mid-flight time use scheduled times only. Gate and boarding answers take
 * push-notification values first, then flightData gate status or the boarding pass. Some checks
 * read the device clock, others take now as a parameter, and top-level list helpers sort segments
 * and name stopover cities.
 */
package com.obdario.domain.order.model

import android.text.format.DateUtils
import androidx.annotation.Keep
import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.data.order.model.shared.Location
import com.obdario.data.order.remote.model.GateStatus
import com.obdario.service.RemoteConfService
import com.obdario.util.DateTimeUtil
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * For a journey of several segments, the stopovers are the departure cities of every segment after
 * the first, so A-B then B-C gives the city of B. A single segment or an empty list gives an empty
 * list, and an unknown code yields an empty string.
 */
fun List<Flight>.getStopOvers(locations: Locations?): List<String> = if (size == 1) {
    emptyList()
} else {
    this.drop(1).map {
        locations.getCityName(it.departure.locationCode)
    }
}

/**
 * OffsetDateTime ordering compares the instant first, so segments departing in different offsets
 * sort by their actual moment.
 */
fun List<Flight>.sortByDepartureDate() = sortedBy {
    it.departure.dateTime
}

@Keep
data class Flight(
    val segmentId: SegmentId,
    val flightKey: OrderFlightKey,
    val orderBoundId: String,
    val aircraft: ObdarioCodeAndName? = null,
    val arrival: ObdarioTravelEndpoint,
    val bookingClass: String? = null,
    val cabinClass: ObdarioCabinClass? = null,
    val departure: ObdarioTravelEndpoint,
    val duration: ObdarioDuration,
    val flightNumber: AirlineCodeAndNumber,
    val freeBaggageAllowance: ObdarioFreeBaggageAllowance? = null,
    val isShortHaul: Boolean? = null,
    val isUpgradeFlow: Boolean? = null,
    val isNonAyFlight: Boolean? = null,
    val isWifiAvailable: Boolean? = null,
    val marketingAirline: ObdarioCodeAndName? = null,
    val operatingAirline: ObdarioCodeNameIcon? = null,
    val requiresAirportChange: Boolean? = null,
    val requiresTerminalChange: Boolean? = null,
    val requiresTransportationMethodChange: Boolean? = null,
    val status: String? = null,
    val pushNotificationDetails: PushNotificationDetails? = null,
    val flightData: FlightData? = null
) : ItineraryItem() {

    // Aircraft code "BUS" marks a leg operated by bus
    private val isSuperShortHaul = aircraft?.code == "BUS"

    /**
     * Two flights with the same flight number and departure date produce equal ids, since FlightId
     * is a data class.
     */
    val flightId: FlightId
        get() = FlightId(flightNumber, departure.date)

    val scheduledDepartureTime: OffsetDateTime
        get() = departure.dateTime

    fun getEstimatedDepartureTime(): OffsetDateTime? {
        return flightData?.estimatedDepartureTime
    }

    val scheduledArrivalTime: OffsetDateTime
        get() = arrival.dateTime

    /**
     * Falls back to the scheduled departure when there is no live data or no estimate; most
     * departure-status checks below build on this value.
     */
    val estimatedOrScheduledDeparture: OffsetDateTime
        get() {
            return flightData?.estimatedDepartureTime ?: departure.dateTime
        }

    val estimatedOrScheduledArrival: OffsetDateTime
        get() {
            return flightData?.estimatedArrivalTime ?: arrival.dateTime
        }

    /**
     * A 30-minute departure delay with an unchanged arrival shortens this by 30 minutes.
     */
    val flightDurationMills: Long
        get() = Duration.between(estimatedOrScheduledDeparture, estimatedOrScheduledArrival).toMillis()

    /**
     * Inclusive, so exactly 7,200,000 ms counts as true.
     */
    fun isDurationMoreThan2h(): Boolean {
        return flightDurationMills >= DateUtils.HOUR_IN_MILLIS * 2
    }

    /**
     * A departure estimate 5 or more whole minutes off in either direction makes the flight not on
     * time. The arrival check is one-sided: only an estimate at least 5 minutes later than
     * scheduled counts. An arrival 4 minutes late or 20 minutes early still counts as on time.
     * Missing estimates count as on time.
     */
    fun isOnTime(): Boolean {
        if (
            flightData?.estimatedDepartureTime != null &&
            abs(Duration.between(departure.dateTime, flightData!!.estimatedDepartureTime).toMinutes()) >= 5
        ) {
            return false
        } else if (
            flightData?.estimatedArrivalTime != null &&
            Duration.between(arrival.dateTime, flightData!!.estimatedArrivalTime).toMinutes() >= 5) {
            return false
        } else {
            return true
        }
    }

    /**
     * Elvis binds tighter than &&, so a missing actual departure time gives false. Otherwise the
     * flight is en route between its actual departure and its estimated-or-scheduled arrival.
     */
    fun isEnRoute(): Boolean {
        return flightData?.actualDepartureTime?.isBefore(OffsetDateTime.now()) ?: false && !hasLanded()
    }

    fun isBusiness(): Boolean {
        return cabinClass == ObdarioCabinClass.BUSINESS
    }

    /**
     * Either signal is enough: the order status string or the live cancellation flag, with a
     * missing flag read as false.
     */
    fun isCanceled(): Boolean {
        return status == "CANCELED" ||
                flightData?.isCancelled ?: false
    }

    fun isPremiumEconomy(): Boolean {
        return cabinClass == ObdarioCabinClass.ECOPREMIUM
    }

    fun isEconomy(): Boolean {
        return cabinClass == ObdarioCabinClass.ECONOMY
    }

    fun isSuperShortHaul(): Boolean {
        return isSuperShortHaul
    }

    fun getDepartureString(): String {
        return departure.dateTime.format(DateTimeUtil.buildDateTimeFormatter("EEE dd.MM.yyyy / HH:mm"))
    }

    fun getDescription(locations: Map<String, Location>): String {
        return locations.getCityName(departure.locationCode) + " - " + locations.getCityName(arrival.locationCode)
    }

    /**
     * Because the estimate is used, a delayed flight counts as departed only once its estimate
     * passes; isDeparted below gives the same answer.
     */
    fun hasAlreadyDeparted(): Boolean {
        return estimatedOrScheduledDeparture.isBefore(OffsetDateTime.now())
    }

    fun isDeparted(): Boolean {
        return estimatedOrScheduledDeparture.isBefore(OffsetDateTime.now())
    }

    /**
     * The window comes from remote config unless passed. With 3 days, a flight scheduled for day 1
     * at 09:00 expires once now passes day 4 at 09:00. Delays are ignored because the scheduled
     * departure is used.
     */
    fun isExpired(days: Long = RemoteConfService.getDaysToExpireBooking()): Boolean {
        return departure.dateTime.isBefore(OffsetDateTime.now().minusDays(days))
    }

    fun hasLanded(): Boolean {
        return estimatedOrScheduledArrival.isBefore(OffsetDateTime.now())
    }

    /**
     * Arrival 14:00 with hours 2 turns true only after 16:00.
     */
    fun hasBeenLandedAtLeast(hours: Long, now: OffsetDateTime): Boolean = estimatedOrScheduledArrival.plusHours(hours).isBefore(now)

    /**
     * Uses the scheduled departure and truncates toward zero, so 23 h 59 min gives 23 and a past
     * departure gives zero or a negative number.
     */
    fun getTimeUntilDepartureInHours(): Int {
        return Duration.between(OffsetDateTime.now(), departure.dateTime).toHours().toInt()
    }

    /**
     * True once now is within duration of the estimated-or-scheduled departure, and it stays true
     * after departure. A departure at 12:00 with 2 hours turns true after 10:00.
     */
    fun isDepartureIn(duration: Duration, now: OffsetDateTime): Boolean{
        val departureTimeWithDelays = estimatedOrScheduledDeparture
        return departureTimeWithDelays.minus(duration).isBefore(now)
    }

    /**
     * Halfway point of the scheduled times only, so departure 10:00 and arrival 13:00 give 11:30
     * in the departure's offset.
     */
    fun getMidFlightTime(): OffsetDateTime {
        val totalFlightTimeInMillis = arrival.dateTime.toInstant().toEpochMilli() -
                departure.dateTime.toInstant().toEpochMilli()
        val midFlightTimeInMillis = totalFlightTimeInMillis / 2
        return departure.dateTime.plus(midFlightTimeInMillis, ChronoUnit.MILLIS)
    }

    fun getStockKeepingUnit(): String {
        return departure.dateTime.format(DateTimeUtil.buildDateTimeFormatter("yyyy-dd-MM'T'HH:mmZ")) + departure.locationCode + arrival.locationCode
    }

    val isGateOpenByPushNotification: Boolean
        get() = pushNotificationDetails?.isGateOpen == true

    // A gate from a push notification is used only while it is still within its TTL relative to the order update
    fun getBoardingGate(boardingPass: ObdarioBoardingPass?, orderUpdatedAt: Instant): String? {
        // With a 600-second TTL and a gate updated at 10:00:00, an order updated at 10:05 keeps
        // the pushed gate. One updated at 10:15 falls back to the boarding pass gate, as does a
        // pushed gate with no update time.
        var boardingGate = pushNotificationDetails?.gate?.takeIf {
            val gateUpdatedAt = pushNotificationDetails?.gateUpdatedAt
            gateUpdatedAt != null && orderUpdatedAt.isBefore(gateUpdatedAt.plusSeconds(RemoteConfService.getPushNotificationGateInfoTtlSeconds()))
        }
        if (boardingGate == null) {
            boardingGate = boardingPass?.boardingGate
        }
        return boardingGate
    }

    fun getBoardingDateTime(boardingPass: ObdarioBoardingPass): OffsetDateTime? {
        return pushNotificationDetails?.gateOpenDateTime ?: boardingPass.boardingDateTime
    }

    /**
     * A non-null push-notification value wins even when flightData disagrees; only otherwise does
     * gate status OPEN decide. INITIATED does not count here, unlike in isGateOpenByGateStatus.
     */
    val isGateOpen: Boolean
        get() = pushNotificationDetails?.isGateOpen ?: (flightData?.gateStatus == GateStatus.OPEN)

    val isBoardingStartedByGateStatus: Boolean
        get() = flightData?.gateStatus == GateStatus.INITIATED

    val isGateOpenByGateStatus: Boolean
        get() = flightData?.gateStatus == GateStatus.OPEN ||  flightData?.gateStatus == GateStatus.INITIATED

    /**
     * Null when neither a push-notification gate-open time nor a boarding pass time exists, so
     * callers must handle an unknown boarding time.
     */
    fun isBoardingTimeBefore(boardingPass: ObdarioBoardingPass?, now: OffsetDateTime): Boolean? =
        getBoardingTime(boardingPass)?.isBefore(now)

    private fun getBoardingTime(boardingPass: ObdarioBoardingPass?): OffsetDateTime? =
        pushNotificationDetails?.gateOpenDateTime ?: boardingPass?.boardingDateTime

    fun isA350(): Boolean {
        return aircraft?.code == "359"
    }

    /**
     * Requires someone checked in on this segment, an estimated-or-scheduled departure still
     * ahead, and fewer than 24 whole hours left to the scheduled departure.
     */
    fun shouldShowBagDropTime(checkInEligibility: ObdarioCheckInEligibility) =
        checkInEligibility.hasAnyoneCheckedIn(segmentId)
                && !hasAlreadyDeparted()
                && getTimeUntilDepartureInHours() < 24

    /**
     * Gives the departure estimate, which is still null if only a late arrival estimate made the
     * flight not on time.
     */
    fun getNewDepartureDateTime(): OffsetDateTime? {
        if (isOnTime()) return null

        return getEstimatedDepartureTime()
    }

    /**
     * String names of travel classes, kept apart from the ObdarioCabinClass values the cabin
     * checks compare.
     */
    companion object TravelClass {
        const val ECONOMY = "ECONOMY"
        const val BUSINESS = "BUSINESS"
        const val PREMIUM_ECONOMY = "PREMIUM_ECONOMY"
    }
}
