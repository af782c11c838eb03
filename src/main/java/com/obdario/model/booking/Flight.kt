/*
 * Models one flight leg of a booking, read from JSON through Gson field names and passed between
 * Android components as a Parcelable. Most members derive answers from the departure and arrival
 * FlightLocation times, the boarding and check-in data and the airline and equipment codes: timing
 * state, check-in windows, airline and aircraft class, and formatted durations and arrival times.
 * Passenger queries go up through journey, booking and passengers and match each passenger's
 * flight info against this flight's uniqueId. Equality, hashing and toString use uniqueId alone.
 * writeToParcel and CREATOR must stay in the same field order, because each reads back exactly
 * what the other wrote.
 */
package com.obdario.model.booking

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.R
import com.obdario.Util
import com.obdario.model.Ancillary
import com.obdario.pushnotification.FlightNumber
import com.obdario.service.AircraftService
import com.obdario.service.AirportService
import com.obdario.service.RemoteConfService
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import kotlin.math.abs
import kotlin.math.ceil
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Minutes
import org.joda.time.Period

/**
 * Parcelable is written by hand in writeToParcel and the companion CREATOR, so the lint check for
 * a creator is suppressed. journey and ancillaries are mutable and can be filled in after
 * construction.
 */
@Keep
@SuppressLint("ParcelCreator")
data class Flight(
    @Expose
    var journey: JourneySummary? = null,

    @SerializedName("arrival")
    val arrival: FlightLocation,

    @SerializedName("boarding")
    val boarding: Boarding?,

    @SerializedName("bookingClass")
    val bookingClass: String? = null,

    @SerializedName("checkin")
    val checkin: Checkin? = null,

    @SerializedName("departure")
    val departure: FlightLocation,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("equipment")
    val equipment: String? = null,

    @SerializedName("flightNumber")
    val flightNumber: String,

    @SerializedName("marketingAirline")
    val marketingAirline: String = "",

    @SerializedName("operatingAirline")
    var operatingAirline: String? = null,

    @SerializedName("operatingFlightnumber")
    var operatingFlightNumber: String? = "",

    @SerializedName("operatedBy")
    val operatedBy: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("travelClass")
    val travelClass: String? = null,

    @SerializedName("uniqueId")
    val uniqueId: String = "",

    var ancillaries: List<Ancillary>? = null
) : Parcelable {

    fun getDescription(): String = "${departure.municipality} - ${arrival.municipality}"

    fun getFlightNumberObject(): FlightNumber = FlightNumber(marketingAirline, flightNumber)

    /**
     * Measured from estimated departure to estimated arrival, so delays are included.
     */
    fun getFlightDurationMills(): Long = Duration(departure.estimatedDateTime, arrival.estimatedDateTime).millis

    /**
     * A missing departure date becomes an empty string, so such flights are told apart only by the
     * flight number object.
     */
    fun getFlightId(): FlightId = FlightId(
        getFlightNumberObject(),
        departure.date ?: "",
    )

    /**
     * Uses the duration string only when it parses with hourMinuteFormatter and stays under one
     * day. A missing or unparseable value (IllegalArgumentException) falls back to the estimated
     * times. So does a period with days, or with more than 23 hours: a parsed 25 hours goes to
     * getDurationFromDates.
     */
    fun getDurationString(): String = when {
        duration == null -> getDurationFromDates()
        else -> {
            try {
                val period: Period = Util.hourMinuteFormatter.parsePeriod(duration)
                when {
                    period.days > 0 || period.hours > 23 -> getDurationFromDates()
                    else -> Util.dayHourMinuteFormatter.print(period)
                }
            } catch (e: IllegalArgumentException) {
                getDurationFromDates()
            }
        }
    }

    /**
     * Turns the estimated times into a duration under one day, shifting either end by whole days.
     * The locals shadow the departure and arrival properties, so the FlightLocation objects are
     * never changed.
     */
    fun getDurationFromDates(): String {
        var departure: DateTime? = departure.estimatedDateTime
        var arrival: DateTime? = arrival.estimatedDateTime

        // Move arrival day if departure is after arrival
        arrival?.let { currentArrival ->
            departure?.let { currentDeparture ->
                if (currentDeparture.isAfter(currentArrival)) {
                    // Example: departure 22:00 and arrival 01:00 on the same date give 10800
                    // seconds, ceil(10800/86400) = 1, so arrival moves 86400 seconds to 01:00 next
                    // day and the period is 3h.
                    val diffInSeconds = Duration(currentArrival, currentDeparture).standardSeconds
                    val daysDiff = ceil(diffInSeconds / (24.0 * 60.0 * 60.0))
                    val secondsDiff = (daysDiff * (24.0 * 60.0 * 60.0)).toInt()
                    arrival = arrival!!.plusSeconds(secondsDiff)
                }
            }
        }

        // Move departure day if arrival (new arrival if changed above) is more than 1 day after departure
        arrival?.let { currentArrival ->
            if (currentArrival.minusDays(1).isAfter(departure)) {
                // standardDays rounds down. For departure 10:00 and arrival two days later at
                // 12:30 it is 2, so departure moves to 10:00 that day and the printed period is
                // 2h30.
                val daysBetween = Duration(departure, currentArrival).standardDays
                departure = departure!!.plusDays(daysBetween.toInt())
            }
        }

        return Util.dayHourMinuteFormatter.print(Period(departure, arrival))
    }

    /**
     * With no scheduled time at either end, the flight counts as on time. Both ends must be
     * strictly less than DEPARTURE_BUFF minutes off schedule, early or late: 4 minutes early at
     * departure with 6 minutes late at arrival gives false.
     */
    fun isOnTime(): Boolean {
        if (departure.scheduledDateTime != null && arrival.scheduledDateTime != null) {
            val minutesDepartureDiff =
                abs(
                    Minutes.minutesBetween(departure.scheduledDateTime, departure.estimatedDateTime).minutes,
                )

            // Arrival difference is only evaluated when departure is on time
            return (minutesDepartureDiff < DEPARTURE_BUFF) &&
                (
                    abs(
                        Minutes.minutesBetween(arrival.scheduledDateTime, arrival.estimatedDateTime).minutes,
                    ) < DEPARTURE_BUFF
                    )
        }
        return true
    }

    /**
     * Only lateness counts here, with a fixed 10 minutes and not DEPARTURE_BUFF: 11 minutes late
     * is delayed, 10 is not, early is never. Both departure times must be non-null.
     */
    fun isDelayed(): Boolean = Minutes.minutesBetween(departure.scheduledDateTime!!, departure.estimatedDateTime!!)
        .minutes > 10

    /**
     * hasLanded runs only once estimated departure has passed. Both estimated times must be
     * non-null.
     */
    fun isEnRoute(): Boolean {
        val now = DateTime()
        return departure.estimatedDateTime!!.isBefore(now) && !hasLanded()
    }

    fun isFromHelsinki(): Boolean = departure.isHelsinkiAirport

    fun isToHelsinki(): Boolean = arrival.isHelsinkiAirport

    /**
     * Needs boarding to be non-null.
     */
    fun isGateClosed(): Boolean = boarding!!.gateStatus == Boarding.GateStatus.CLOSED

    fun isWebCheckInSupported(): Boolean = checkin?.hasCheckinOption("WEB") ?: false

    fun isKioskCheckInSupported(): Boolean = checkin?.hasCheckinOption("KIOSK") ?: false

    /**
     * Every accepted case needs marketingAirline equal to AIRLINE_CODE_AY, ignoring case.
     * operatedBy is compared after trimming characters up to space. lenient accepts one more
     * operator name. Example: marketing "ay" with operatingAirline and operatedBy both null is
     * accepted; marketing AY with operatingAirline "XX" and no operatedBy is not.
     */
    fun isPureAYFlight(lenient: Boolean): Boolean {
        val marketedByAY = AIRLINE_CODE_AY.equals(marketingAirline, ignoreCase = true)
        val operatedByAY = AIRLINE_CODE_AY.equals(operatingAirline, ignoreCase = true)

        val isOperatedByAY = if (lenient) {
            operatedBy?.let { operatedByValue ->
                "NORDIC REGIONAL AIRLINES".equals(operatedByValue.trim { it <= ' ' }, ignoreCase = true) ||
                    "OBDARIO".equals(operatedByValue.trim { it <= ' ' }, ignoreCase = true) ||
                    AIRLINE_CODE_AY.equals(operatedByValue.trim { it <= ' ' }, ignoreCase = true)
            } ?: false
        } else {
            operatedBy?.let { operatedByValue ->
                "OBDARIO".equals(operatedByValue.trim { it <= ' ' }, ignoreCase = true) ||
                    AIRLINE_CODE_AY.equals(operatedByValue.trim { it <= ' ' }, ignoreCase = true)
            } ?: false
        }

        return (marketedByAY && operatedByAY && isOperatedByAY) ||
            (marketedByAY && operatingAirline == null && operatedBy == null) ||
            (marketedByAY && operatedByAY && operatedBy == null) ||
            (marketedByAY && isOperatedByAY && operatingAirline == null)
    }

    /**
     * If there is no open time, check-in is never open. If there is no close time, it stays open
     * from the open time onward.
     */
    val isCheckInCurrentlyOpen: Boolean
        get() = checkInOpened() && !checkInClosed()

    fun isMobileCheckInOpen(): Boolean = isWebCheckInSupported() && isCheckInCurrentlyOpen

    fun isBusinessAY(): Boolean = isBusiness() && isPureAYFlight(true)

    fun isBusiness(): Boolean = travelClass != null && TRAVEL_CLASS_BUSINESS.equals(travelClass, ignoreCase = true)

    /**
     * True only when boarding began between 1 and 119 whole minutes ago. Boarding that began 30
     * seconds ago counts 0 minutes and gives false. Exactly 2 hours ago, or a start still in the
     * future, also gives false.
     */
    val isBoarding: Boolean
        get() {
            if (boarding != null && boardingTimeKnown()) {
                val minutesDiff = Minutes.minutesBetween(
                    boarding.startTime!!,
                    DateTime.now(),
                ).minutes

                return minutesDiff in 1..119
            }

            return false
        }

    /**
     * Matches on flightNumber alone, without the airline code.
     */
    fun isEconomyComfortShortHaulFlight(): Boolean =
        RemoteConfService.economyComfortShortHaulFlightNumbers.contains(flightNumber)

    override fun toString(): String = "Flight{$uniqueId}"

    /**
     * Built from uniqueId only, the same field equals compares.
     */
    override fun hashCode(): Int = uniqueId.hashCode()

    /**
     * Uses the estimated time only. It is false while that time is missing.
     */
    fun departed(): Boolean = departure.estimatedDateTime != null &&
        departure.estimatedDateTime!!.isBefore(DateTime.now())

    /**
     * Expired means the estimated arrival is more than three months in the past. Without an
     * arrival time a flight never expires.
     */
    fun isFlightExpired(): Boolean = when {
        arrival.estimatedDateTime != null -> arrival.estimatedDateTime!!
            .isBefore(
                DateTime.now().minusMonths(3),
            )
        else -> false
    }

    /**
     * The parts are joined with no separator, so "XX" and "123" give "XX123".
     */
    fun marketedIdentifier(): String = "$marketingAirline$flightNumber"

    /**
     * Null when operatingAirline is null. Otherwise operatingFlightNumber must be non-null; its
     * default "" leaves just the airline code.
     */
    fun operatingIdentifier(): String? = operatingAirline?.let { it + operatingFlightNumber!! }

    /**
     * Without equipment this returns an empty string and does not ask AircraftService.
     */
    fun getAircraftName(): String? =
        if (equipment != null) AircraftService.getInstance().getAircraftName(equipment) else ""

    fun isA350(): Boolean = AircraftService.EQUIPMENT_ID_A350 == equipment

    fun isA330(): Boolean = AircraftService.EQUIPMENT_ID_A330 == equipment

    fun isWideBody(): Boolean = isA330() || isA350()

    fun isAtr(): Boolean = AircraftService.EQUIPMENT_ID_AT7 == equipment || AircraftService.EQUIPMENT_ID_ATR == equipment

    fun isEmbraer(): Boolean = AircraftService.EQUIPMENT_ID_E70 == equipment ||
        AircraftService.EQUIPMENT_ID_E75 == equipment ||
        AircraftService.EQUIPMENT_ID_E90 == equipment || AircraftService.EQUIPMENT_ID_E95 == equipment ||
        AircraftService.EQUIPMENT_ID_ERD == equipment || AircraftService.EQUIPMENT_ID_ER4 == equipment

    /**
     * Gives an empty string unless both estimated times are present.
     */
    fun formattedEstimatedArrivalTime(): String = when {
        departure.estimatedDateTime != null && arrival.estimatedDateTime != null ->
            formatArrivalTime(departure.estimatedDateTime!!, arrival.estimatedDateTime!!)
        else -> ""
    }

    /**
     * Both scheduled times must be non-null.
     */
    fun formattedScheduledArrivalTime(): String = formatArrivalTime(
        departure.scheduledDateTime!!,
        arrival.scheduledDateTime!!,
    )
    /**
     * The day offset compares calendar dates in each DateTime's own zone. Departing 23:10 and
     * arriving 01:20 the next date prints the hhmmFormatter text and then " +1". An offset of zero
     * or less adds nothing.
     */
    private fun formatArrivalTime(departure: DateTime, arrival: DateTime): String {
        val days = Days.daysBetween(
            departure.toLocalDate(),
            arrival.toLocalDate(),
        ).days

        return Util.hhmmFormatter.print(arrival) +
            if (days > 0) {
                " +$days"
            } else {
                ""
            }
    }
    /**
     * Needs a non-null estimated arrival.
     */
    fun hasLanded(): Boolean = arrival.estimatedDateTime!!.isBefore(DateTime())

    /**
     * False until the open time is set and passed.
     */
    fun checkInOpened(): Boolean = when {
        checkin?.openTime != null -> DateTime.now().isAfter(checkin.openTime)
        else -> false
    }

    fun hasCheckInClosedTime(): Boolean = checkin?.closeTime != null

    /**
     * The separate null check on checkin lets closeTime be read without a safe call.
     */
    fun checkInClosed(): Boolean = when {
        checkin != null && hasCheckInClosedTime() -> DateTime.now().isAfter(checkin.closeTime)
        else -> false
    }

    fun hasExternalCheckIn(): Boolean = checkin?.externalCheckin ?: false

    /**
     * Null when there is no open time. Days are counted between the starts of today and of the
     * opening day. Now 20:00 with opening tomorrow 06:00 gives 1 and the plural text. For 0 days
     * the text gives the hours and minutes until opening.
     */
    fun timeToCheckIn(resources: Resources): String? = when {
        checkin?.openTime != null -> {
            val openingInDays = Duration(
                DateTime.now().withTimeAtStartOfDay(),
                checkin.openTime!!.withTimeAtStartOfDay(),
            ).standardDays.toInt()

            when {
                openingInDays > 0 -> {
                    resources.getQuantityString(
                        R.plurals.global_checkinOpens,
                        openingInDays,
                        openingInDays,
                    )
                }
                else -> {
                    val timeToOpening = Duration(DateTime.now(), checkin.openTime)
                    String.format(
                        resources.getString(R.string.global_checkinOpensToday),
                        Util.formatHoursAndMinutes(timeToOpening, resources),
                    )
                }
            }
        }

        else -> null
    }

    fun boardingTimeKnown(): Boolean = boarding?.startTime != null

    /**
     * Wifi needs a strict pure-AY check and neither Embraer nor ATR equipment.
     */
    fun hasWifi(): Boolean = !isEmbraer() && !isAtr() && isPureAYFlight(false)

    /**
     * Counted from local midnight today. At 15:00 with departure tomorrow 09:00 that is 33 hours,
     * so 1. A missing estimated time gives 0.
     */
    fun daysToDeparture(): Int = when {
        departure.estimatedDateTime != null -> {
            Days.daysBetween(
                DateTime.now().withTime(0, 0, 0, 0),
                departure.estimatedDateTime,
            ).days
        }
        else -> 0
    }

    /**
     * Whole hours rounded toward zero. The value goes negative once the scheduled departure has
     * passed.
     */
    fun timeUntilDepartureInHours(): Int = Duration(DateTime.now(), departure.scheduledDateTime).standardHours.toInt()

    /**
     * Counts flight infos for this uniqueId that have a seat. journey, booking, passengers and
     * each passenger's info list must all be non-null.
     */
    fun numberOfSeats(): Int {
        var count = 0

        journey!!.booking!!.passengers!!.forEach { passenger ->
            passenger.passengerFlightInfos!!.forEach { passengerFlightInfo ->
                if (passengerFlightInfo.flightUniqueId == uniqueId && passengerFlightInfo.seat != null) {
                    count++
                }
            }
        }

        return count
    }

    /**
     * Adds at most one info per passenger, in passenger order, and skips passengers with no info
     * for this flight.
     */
    fun passengerFlightInfos(): ArrayList<PassengerFlightInfo> {
        val passengerFlightInfoList = ArrayList<PassengerFlightInfo>()

        journey!!.booking!!.passengers!!.forEach { passenger ->
            val passengerFlightInfo = passenger.findPassengerFlightInfoFor(uniqueId)

            if (passengerFlightInfo != null) {
                passengerFlightInfoList.add(passengerFlightInfo)
            }
        }

        return passengerFlightInfoList
    }

    /**
     * Throws, naming the record locator, when no passenger has info for this flight.
     */
    fun firstPassengerFlightInfo(): PassengerFlightInfo {
        val passengerFlightInfo = passengerFlightInfos()

        if (passengerFlightInfo.isEmpty()) {
            throw RuntimeException("No passenger flight info for recloc (${journey?.booking?.typedRecloc?.recLoc})")
        } else {
            return passengerFlightInfo[0]
        }
    }

    /**
     * Returns at the first checked-in passenger. It gives false when the journey, booking or
     * passengers are missing.
     */
    fun anyoneHasCheckedIn(): Boolean {
        journey?.booking?.passengers?.forEach { passenger ->
            val passengerFlightInfo = passenger.findPassengerFlightInfoFor(uniqueId)

            if (passengerFlightInfo != null) {
                if (passengerFlightInfo.isCheckedIn) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Uses isNotCheckedIn rather than negating isCheckedIn, so any passenger not in that state
     * gives false. It gives true when the chain up to passengers is missing.
     */
    fun nobodyHasCheckedIn(): Boolean {
        journey?.booking?.passengers?.forEach { passenger ->
            val passengerFlightInfo = passenger.findPassengerFlightInfoFor(uniqueId)

            if (passengerFlightInfo != null) {
                if (!passengerFlightInfo.isNotCheckedIn) {
                    return false
                }
            }
        }

        return true
    }

    fun isDepartedAndSomeoneCheckedIn(): Boolean = departed() && anyoneHasCheckedIn()

    /**
     * Both airport codes must be non-null and non-empty before the AirportService lookups, which
     * unwrap them.
     */
    fun hasValidAirports(): Boolean {
        return departure.airport?.isNotEmpty() == true && arrival.airport?.isNotEmpty() == true
    }

    /**
     * Domestic means both airports lie in the country "Finland". It is false when either airport
     * code is missing.
     */
    fun isDomesticFlight(context: Context): Boolean {
        return if (hasValidAirports()) {
            val arrivalAiportService = AirportService.getInstance(context)
                .isAirportInCountry(arrival.airport!!, "Finland")
            val departureAiportService = AirportService.getInstance(context)
                .isAirportInCountry(departure.airport!!, "Finland")
            arrivalAiportService && departureAiportService
        } else {
            false
        }
    }

    /**
     * Replaces the data-class equality, which compares all fields, with a comparison of uniqueId
     * alone.
     */
    override fun equals(other: Any?): Boolean {
        // Null or a non-Flight is never equal.
        return this === other || (other is Flight && uniqueId == other.uniqueId)
    }

    /**
     * Orders flights by scheduled departure. It returns 0 when either flight or its scheduled
     * departure is null.
     */
    class FlightComparator : Comparator<Flight> {
        override fun compare(o1: Flight?, o2: Flight?): Int = when {
            o1?.departure?.scheduledDateTime != null && o2?.departure?.scheduledDateTime != null -> {
                o1.departure.scheduledDateTime!!.compareTo(o2.departure.scheduledDateTime!!)
            }
            else -> 0
        }
    }

    /**
     * The parcel never carries file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        private const val TRAVEL_CLASS_BUSINESS = "BUSINESS"
        private const val AIRLINE_CODE_AY = "AY"
        /**
         * Tolerance in minutes for isOnTime, checked with strict less-than.
         */
        private const val DEPARTURE_BUFF = 5

        /**
         * Reads fields in exactly the order writeToParcel writes them. Before journey, boarding,
         * checkin and ancillaries comes an int flag, with 0 meaning null. The two FlightLocations
         * have no flag. flightNumber, marketingAirline and uniqueId are read as non-null.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Flight> {
            override fun createFromParcel(parcel: Parcel): Flight {
                return Flight(
                    journey = if (parcel.readInt() == 0) null else JourneySummary.CREATOR.createFromParcel(parcel),
                    arrival = parcelableCreator<FlightLocation>().createFromParcel(parcel),
                    boarding = if (parcel.readInt() == 0) null else Boarding.CREATOR.createFromParcel(parcel),
                    bookingClass = parcel.readString(),
                    checkin = if (parcel.readInt() == 0) null else parcelableCreator<Checkin>().createFromParcel(parcel),
                    departure = parcelableCreator<FlightLocation>().createFromParcel(parcel),
                    duration = parcel.readString(),
                    equipment = parcel.readString(),
                    flightNumber = parcel.readString()!!,
                    marketingAirline = parcel.readString()!!,
                    operatingAirline = parcel.readString(),
                    operatingFlightNumber = parcel.readString(),
                    operatedBy = parcel.readString(),
                    status = parcel.readString(),
                    travelClass = parcel.readString(),
                    uniqueId = parcel.readString()!!,
                    ancillaries =
                        if (parcel.readInt() == 0) null
                        else ArrayList<Ancillary>().also { list ->
                            repeat(parcel.readInt()) {
                                // The element count read just above sets how many ancillaries are
                                // read.
                                list.add(Ancillary.CREATOR.createFromParcel(parcel))
                            }
                        },
                )
            }

            override fun newArray(size: Int): Array<Flight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any change of field order here must be matched in CREATOR.createFromParcel, or each later
     * field reads the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (journey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // journey goes in through its own writeToParcel and comes back through
            // JourneySummary.CREATOR.
            journey!!.writeToParcel(parcel, flags)
        }

        arrival.writeToParcel(parcel, flags)

        if (boarding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            boarding.writeToParcel(parcel, flags)
        }

        parcel.writeString(bookingClass)

        if (checkin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkin.writeToParcel(parcel, flags)
        }

        departure.writeToParcel(parcel, flags)

        parcel.writeString(duration)
        parcel.writeString(equipment)
        parcel.writeString(flightNumber)
        parcel.writeString(marketingAirline)
        parcel.writeString(operatingAirline)
        parcel.writeString(operatingFlightNumber)
        parcel.writeString(operatedBy)
        parcel.writeString(status)
        parcel.writeString(travelClass)
        parcel.writeString(uniqueId)

        if (ancillaries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes ahead of the elements, so the reader knows how many to read with
            // repeat.
            parcel.writeInt(ancillaries!!.size)

            ancillaries!!.forEach { ancillary ->
                ancillary.writeToParcel(parcel, flags)
            }
        }
    }
}
