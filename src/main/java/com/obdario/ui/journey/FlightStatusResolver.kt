/*
 * Picks the title and optional subtitle shown for a journey flight by running it through the
 * ordered branches of getFlightStatus: missing passenger or eligibility data, super-short-haul,
 * landed, en route, non-AY or listed outstation departures, boarded, checked in, and finally the
 * check-in window state. Each branch returns a FlightStatusMessage built from string resources.
 * Most titles come from formatDepartureAt, which produces a time-of-day text under 24 hours and a
 * day-count text beyond that. Apart from fixed durations, the only held state is the remote config
 * service, which supplies the outstation list and a delay threshold. Every time comparison uses
 * the caller's now. The top-level formatTimeToCheckIn turns an eligibility's time-to-open into
 * either a plural text or a same-day hours-and-minutes text.
 */
package com.obdario.ui.journey

import android.os.Parcelable
import android.text.style.StrikethroughSpan

import com.obdario.R
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.CheckInStatus
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.Location
import com.obdario.domain.order.model.getCityName
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.SpannableStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.service.RemoteConfService
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.journey.model.FlightStatusMessage
import com.obdario.util.DateTimeUtil
import com.obdario.util.formatToHoursAndMinutes

import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import com.obdario.data.common.utils.Either
import com.obdario.ktx.ui.resources.AndroidPluralStringResource

/**
 * Holds no per-call state besides remoteConfig and the duration constants, so one instance can
 * resolve any number of flights without calls affecting each other.
 */
@Deprecated("")
class FlightStatusResolver(
    private val remoteConfig: RemoteConfService,
) {

    /**
     * The when branches are tested top to bottom and the first match wins, so their order is the
     * priority. For example, a boarded passenger on a non-AY flight gets the non-AY status,
     * because that branch comes before the boarding-pass check. Reordering branches changes which
     * message users see.
     */
    @Suppress("LongParameterList")
    fun getFlightStatus(
        bound: Bound,
        flight: Flight,
        currentAppUserPassengerId: String?,
        boardingPass: ObdarioBoardingPass?,
        isOnline: Boolean,
        arePushNotificationsEnabled: Boolean,
        checkInEligibility: ObdarioCheckInEligibility?,
        locations: Map<String, Location>,
        now: OffsetDateTime,
    ): FlightStatusMessage {
        // Without the passenger id or eligibility, no personalised status can be worked out. The
        // result reuses the generic title that the offline and no-info branches also show, with no
        // subtitle.
        if (currentAppUserPassengerId == null || checkInEligibility == null) {
            return FlightStatusMessage(
                title = AndroidStringResource(R.string.global_offline_title_offline_screens),
                subTitle = null,
            )
        }
        return when {
            // Super-short-haul flights bypass the landed, non-AY, boarding-pass and gate logic
            // entirely and take their own reduced decision path.
            flight.isSuperShortHaul() -> getFlightStatusForSuperShortHaul(
                flight = flight,
                locations = locations,
                now = now,
                currentAppUserPassengerId = currentAppUserPassengerId,
                checkInEligibility = checkInEligibility,
            )

            // Tested before en route, so a landed flight never shows a remaining-time subtitle.
            flight.hasLanded() -> getLandedStatus(
                bound = bound,
                locations = locations
            )

            flight.isEnRoute() -> FlightStatusMessage(
                title = AndroidStringResource(
                    id = R.string.global_default_title_en_route,
                    arg = getArrivalMunicipalityFormatted(flight, locations),
                ),
                subTitle = remainingFlightTime(now, flight),
            )

            // A null isNonAyFlight counts as false here. Either the flag or a departure airport
            // listed in remote config routes the flight to a status that ignores boarding pass and
            // check-in state.
            flight.isNonAyFlight == true || remoteConfig.isAirportInNonAlteaOutstationList(
                airport = flight.departure.locationCode,
            ) -> getNonAyFlightStatus(
                flight = flight,
                now = now,
                isOnline = isOnline,
            )

            boardingPass?.isBoarded == true -> FlightStatusMessage(
                title = AndroidStringResource(R.string.global_default_title_welcome_on_board),
                subTitle = AndroidStringResource(R.string.global_default_body_welcome_on_board),
            )

            // The comparison with true treats a null answer as not checked in, so such passengers
            // fall through to the check-in window branches below.
            checkInEligibility.isPassengerCheckedIn(
                passengerId = PassengerId(currentAppUserPassengerId),
                segmentId = flight.segmentId,
            ) == true -> getCheckInCompletedStatus(
                flight = flight,
                boardingPass = boardingPass,
                isOnline = isOnline,
                arePushNotificationsEnabled = arePushNotificationsEnabled,
                now = now,
            )

            else -> {
                // OPEN and CLOSED get fixed subtitles; every other status goes to
                // getDefaultStatusMessage, which may show a countdown to check-in opening.
                when (checkInEligibility.getCheckInStatus(now, flight.segmentId)) {
                    CheckInStatus.OPEN -> FlightStatusMessage(
                        title = formatDepartureAt(flight, now),
                        subTitle = AndroidStringResource(R.string.global_check_in_is_open),
                    )

                    CheckInStatus.CLOSED -> FlightStatusMessage(
                        title = formatDepartureAt(flight, now),
                        subTitle = AndroidStringResource(R.string.flight_information_check_in_open_status_check_in_closed),
                    )

                    else -> getDefaultStatusMessage(isOnline, flight, checkInEligibility, now)
                }
            }
        }
    }

    /**
     * When online, the subtitle is the countdown from getTimeToCheckIn, or null if that returns
     * nothing. When offline, the offline subheader replaces it; the title is the departure text
     * either way.
     */
    private fun getDefaultStatusMessage(
        isOnline: Boolean,
        flight: Flight,
        checkInEligibility: ObdarioCheckInEligibility,
        now: OffsetDateTime
    ): FlightStatusMessage {
        return if (isOnline) {
            FlightStatusMessage(
                title = formatDepartureAt(flight, now),
                subTitle = checkInEligibility
                    .getTimeToCheckIn(now)
                    ?.let { formatTimeToCheckIn(it) }
            )
        } else {
            FlightStatusMessage(
                title = formatDepartureAt(flight, now),
                subTitle = AndroidStringResource(R.string.global_offline_subheader_offline_screens),
            )
        }
    }

    /**
     * Offline short-circuits everything. After that, the order decides overlaps: the 15-minute
     * check outranks boarding, and the notifications-off gate message outranks the plain gate-open
     * message. Also, if both the 15-minute check and isGateOpenByPushNotification hold, the
     * go-to-gate message wins over boarding because it is tested first.
     */
    private fun getCheckInCompletedStatus(
        flight: Flight,
        boardingPass: ObdarioBoardingPass?,
        isOnline: Boolean,
        arePushNotificationsEnabled: Boolean,
        now: OffsetDateTime,
    ) = when {
        !isOnline -> getOfflineStatus(
            flight = flight,
            boardingPass = boardingPass,
            now = now,
        )
        // Departure within 15 minutes: go to gate, or check airport screens when gate info is missing
        flight.isDepartureIn(duration = duration15minutes, now = now) -> getGotoGateOrCheckAirportScreensMessage(flight)
        // shouldShowBoardingNow is only isGateOpenByPushNotification. Inside the 15-minute window
        // the same flag chooses go-to-gate in getGotoGateOrCheckAirportScreensMessage, so this
        // branch shows boarding only outside that window.
        flight.shouldShowBoardingNow() -> FlightStatusMessage(
            title = AndroidStringResource(R.string.global_default_title_boarding),
            subTitle = AndroidStringResource(R.string.global_default_body_boarding),
        )
        // Has the same time and gate conditions as the gate-open branch below, plus notifications
        // being off. With notifications off, the next branch is therefore never reached, and with
        // them on this one never matches.
        shouldShowGateIsOpenTurnOnNotifications(flight, arePushNotificationsEnabled, now) -> FlightStatusMessage(
            title = AndroidStringResource(R.string.global_fallback_title_fallback_gate),
            subTitle = AndroidStringResource(R.string.global_fallback_body_fallback_gate),
        )
        flight.shouldShowGateIsOpen(now) -> FlightStatusMessage(
            title = AndroidStringResource(R.string.global_default_title_gate_open),
            subTitle = AndroidStringResource(R.string.global_default_body_gate_open),
        )
        // Tested before shouldShowWaitingForGateToOpen, so for a closed gate the threshold-shifted
        // boarding test gets the first say and the plain test against now catches the remaining
        // cases.
        shouldShowCheckAirportScreenOnGateIsNotOpen(boardingPass, flight, now) -> FlightStatusMessage(
            title = AndroidStringResource(R.string.global_offline_title_offline_screens),
            subTitle = AndroidStringResource(
                R.string.global_fallback_body_fallback_no_info
            ),
        )
        shouldShowWaitingForGateToOpen(boardingPass, flight, now) -> FlightStatusMessage(
            title = AndroidStringResource(R.string.global_default_title_waiting_for_gate),
            subTitle = null,
        )
        else -> getBagDropClosesOrGateOpensAtStatus(boardingPass, flight, now)
    }

    private fun getGotoGateOrCheckAirportScreensMessage(flight: Flight): FlightStatusMessage {
        return if (flight.isGateOpenByPushNotification) {
            FlightStatusMessage(
                title = AndroidStringResource(R.string.global_default_title_go_to_gate),
                subTitle = AndroidStringResource(R.string.global_default_body_go_to_gate),
            )
        } else {
            FlightStatusMessage(
                title = AndroidStringResource(R.string.global_offline_title_offline_screens),
                subTitle = AndroidStringResource(R.string.global_fallback_body_fallback_no_info),
            )
        }
    }

    /**
     * A null from isBoardingTimeBefore counts as not passed, so the departure title is shown. The
     * offline subheader is the subtitle in both cases.
     */
    private fun getOfflineStatus(
        flight: Flight,
        boardingPass: ObdarioBoardingPass?,
        now: OffsetDateTime
    ) =
        if (flight.isBoardingTimeBefore(boardingPass, now) == true) {
            // Boarding time has passed
            FlightStatusMessage(
                title = AndroidStringResource(R.string.global_offline_title_offline_screens),
                subTitle = AndroidStringResource(R.string.global_offline_subheader_offline_screens))
        } else {
            FlightStatusMessage(
                title = formatDepartureAt(flight, now),
                subTitle = AndroidStringResource(R.string.global_offline_subheader_offline_screens))
        }

    /**
     * The outer let yields null when there is no boarding pass or bag drop time, and also when the
     * inner boarding-time let yields null. The elvis turns all of these into the generic title
     * with no subtitle.
     */
    private fun getBagDropClosesOrGateOpensAtStatus(
        boardingPass: ObdarioBoardingPass?,
        flight: Flight,
        now: OffsetDateTime
    ) = boardingPass?.bagDropClosingDateTime?.let { bagDropClosingTime ->
        when {
            // isAfter is strict, so a closing time equal to now already switches to the gate-opens
            // subtitle.
            bagDropClosingTime.isAfter(now) -> FlightStatusMessage(
                title = formatDepartureAt(flight, now),
                subTitle = formatBagDropClosesAt(bagDropClosingTime)
            )

            else -> flight.getBoardingDateTime(boardingPass)?.let { boardingTime ->
                FlightStatusMessage(
                    title = formatDepartureAt(flight, now),
                    subTitle = formatGateOpensAt(boardingTime))
            }
        }
    } ?: FlightStatusMessage(
        title = AndroidStringResource(R.string.global_offline_title_offline_screens),
        subTitle = null)

    private fun formatBagDropClosesAt(bagDropClosesAt: OffsetDateTime) =
        AndroidStringResource(R.string.global_baggage_drop_closes_at, formatHHMM(bagDropClosesAt))

    private fun Flight.shouldShowBoardingNow() = this.isGateOpenByPushNotification

    private fun shouldShowGateIsOpenTurnOnNotifications(
        flight: Flight,
        arePushNotificationsEnabled: Boolean,
        now: OffsetDateTime
    ) = flight.isDepartureIn(duration = duration2h, now = now) && flight.isGateOpen && !arePushNotificationsEnabled

    private fun shouldShowCheckAirportScreenOnGateIsNotOpen(
        boardingPass: ObdarioBoardingPass?,
        flight: Flight,
        now: OffsetDateTime
    ): Boolean {
        // The threshold from remote config shifts the comparison point back; with a 10-minute
        // threshold at 12:00, boarding time is tested against 11:50 instead of 12:00.
        return !flight.isGateOpen && flight.isBoardingTimeBefore(
            boardingPass,
            now.minusMinutes(remoteConfig.getFlightViewDelayThresholdMinutes())
        ) == true
    }

    private fun shouldShowWaitingForGateToOpen(
        boardingPass: ObdarioBoardingPass?,
        flight: Flight,
        now: OffsetDateTime
    ) = flight.isBoardingTimeBefore(boardingPass, now) == true && !flight.isGateOpen

    /**
     * Same condition as shouldShowGateIsOpenTurnOnNotifications without the notification setting;
     * see the branch order in getCheckInCompletedStatus.
     */
    private fun Flight.shouldShowGateIsOpen(now: OffsetDateTime) =
        isGateOpen && isDepartureIn(duration2h, now)

    private fun formatGateOpensAt(gateOpensAt: OffsetDateTime) =
        AndroidStringResource(
            id = R.string.global_gate_opening_at,
            arg = formatHHMM(gateOpensAt)
        )

    /**
     * Uses a 24-hour pattern; a new formatter is built on every call.
     */
    private fun formatHHMM(dateTime: OffsetDateTime) =
        dateTime.format(DateTimeUtil.buildDateTimeFormatter("HH:mm"))

    /**
     * "[Departs HH:MM]" if less than 24hrs from now.
     * "[Departs in X days]" if 24h and more from now
     */
    fun formatDepartureAt(flight: Flight, now: OffsetDateTime): StringResource {
        val durationBetween = Duration.between(now, flight.scheduledDepartureTime)
        return when {
            durationBetween.toHours() < 24 -> getLessThan24HoursText(now, flight)

            else -> getDaysText(flight, now)
        }
    }

    private fun getFlightStatusForSuperShortHaul(
        flight: Flight,
        locations: Map<String, Location>,
        now: OffsetDateTime,
        currentAppUserPassengerId: String,
        checkInEligibility: ObdarioCheckInEligibility,
    ) = when {
        flight.isEnRoute() -> FlightStatusMessage(
                title = AndroidStringResource(
                    id = R.string.global_default_title_en_route,
                    arg = getArrivalMunicipalityFormatted(flight, locations),
                ),
                subTitle = remainingFlightTime(now, flight),
            )

        else -> when (val checkInStatus = checkInEligibility.getCheckInStatus(now, flight.segmentId)) {
            // Checked-in passengers see the at_bus_station text with the departure city; others
            // see the check-in-open text.
            CheckInStatus.OPEN -> {
                FlightStatusMessage(
                    title = formatDepartureAt(flight, now),
                    subTitle = if (checkInEligibility
                            .isPassengerCheckedIn(
                                passengerId = PassengerId(currentAppUserPassengerId),
                                segmentId = flight.segmentId
                            ) == true
                    ) {
                        AndroidStringResource(
                            id = R.string.at_bus_station,
                            arg = getDepartureMunicipalityFormatted(flight, locations),
                        )
                    } else {
                        AndroidStringResource(R.string.global_check_in_is_open)
                    },
                )
            }

            else -> FlightStatusMessage(
                title = formatDepartureAt(flight, now),
                subTitle = if (checkInStatus == CheckInStatus.WAITING_FOR_OPENING) {
                    checkInEligibility
                        .getTimeToCheckIn(now)
                        ?.let { formatTimeToCheckIn(it) }
                } else {
                    null
                }
            )
        }
    }

    private fun getLessThan24HoursText(
        now: OffsetDateTime,
        nextFlight: Flight
    ): StringResource {
        val scheduledTime = nextFlight.scheduledDepartureTime.formatToHoursAndMinutes()
        // Calendar dates are taken in each value's own offset. For example, now at 22:00 on the
        // 5th and a departure at 06:00 on the 6th selects the tomorrow resource.
        val isTomorrowDate = now.toLocalDate().plusDays(1).isEqual(nextFlight.scheduledDepartureTime.toLocalDate())
        val isOnTime = nextFlight.isOnTime()

        val departAtTextId = when {
            isTomorrowDate -> R.string.global_departure_tomorrow_at
            else -> R.string.global_departure_at
        }

        // For a flight that is not on time, the departure text is built with the scheduled time
        // and then followed by the estimated time after a space. The strikethrough span map is
        // keyed by the same scheduledTimeResource object that is passed as the argument, so the
        // scheduled time is the part meant to be struck through.
        return when {
            isOnTime -> AndroidStringResource(id = departAtTextId, arg = scheduledTime)

            else -> {
                val estimated = nextFlight.estimatedOrScheduledDeparture.formatToHoursAndMinutes()
                val scheduledTimeResource = StaticStringResource(scheduledTime)

                SpannableStringResource(
                    TemplateStringResource(
                        template = "%s %s",
                        AndroidStringResource(id = departAtTextId, arg = scheduledTimeResource),
                        StaticStringResource(estimated),
                    ),
                    spans = mapOf<StringResource, List<Parcelable>>(
                        scheduledTimeResource to listOf(StrikethroughSpan()),
                    )
                )
            }
        }
    }

    /**
     * The city comes from the bound's lastFlight, not from the flight passed to getFlightStatus,
     * so a multi-flight bound names the arrival of its lastFlight.
     */
    private fun getLandedStatus(
        bound: Bound,
        locations: Map<String, Location>
    ) = FlightStatusMessage(
        title = AndroidStringResource(
            id = R.string.global_default_title_welcome_to,
            arg = getArrivalMunicipalityFormatted(bound.lastFlight, locations),
        ),
        subTitle = AndroidStringResource(R.string.global_default_body_welcome_to),
    )

    /**
     * The subtitle appears only when offline; online it is null.
     */
    private fun getNonAyFlightStatus(
        flight: Flight,
        now: OffsetDateTime,
        isOnline: Boolean
    ) = FlightStatusMessage(
        title = formatDepartureAtNonAyFlight(
            flight = flight,
            now = now,
        ),
        subTitle = if (isOnline) null else AndroidStringResource(R.string.global_offline_subheader_offline_screens),
    )

    /**
     * Three tiers are tested in order: inside the 3-hour check the generic title replaces any
     * time, inside the 24-hour check the time text is used, and otherwise the days text.
     */
    private fun formatDepartureAtNonAyFlight(flight: Flight, now: OffsetDateTime): StringResource {
        return when {
            flight.isDepartureIn(duration3h, now) -> AndroidStringResource(R.string.global_offline_title_offline_screens)
            flight.isDepartureIn(duration24h, now) -> getLessThan24HoursText(now, flight)
            else -> getDaysText(flight, now)
        }
    }

    /**
     * A null flight or arrival looks up an empty code. The city name is lower-cased in the device
     * locale before capitalise, so all-caps names are normalised first.
     */
    private fun getArrivalMunicipalityFormatted(
        flight: Flight?,
        locations: Map<String, Location>
    ) = locations
        .getCityName(flight?.arrival?.locationCode.orEmpty())
        .lowercase(Locale.getDefault())
        .capitalise()

    private fun getDepartureMunicipalityFormatted(
        flight: Flight?,
        locations: Map<String, Location>
    ) = locations
        .getCityName(flight?.departure?.locationCode.orEmpty())
        .lowercase(Locale.getDefault())
        .capitalise()

    private fun getDaysText(
        nextFlight: Flight,
        now: OffsetDateTime
    ): StringResource {
        // Counts whole days from midnight of now's local date in the system zone to the
        // estimated-or-scheduled departure, truncating. Assuming the system zone matches now's
        // offset, now at 20:00 on the 5th and a departure at 08:00 on the 7th gives 56h, which is
        // 2 days and selects the days-to-departure text.
        val days = Duration.between(now.toLocalDate().atStartOfDay(ZoneId.systemDefault()), nextFlight.estimatedOrScheduledDeparture).toDays()
        return when {
            days > 1 -> AndroidStringResource(R.string.global_days_to_departure, days.toString())
            // A departure at 22:00 on the 6th gives 46h from midnight, so days is 1, and 26h from
            // now, which is at least 24, so the tomorrow text is shown. A day count of 0 or less,
            // or 1 with under 24h to go, falls back to the generic title.
            days == 1L && Duration.between(now, nextFlight.estimatedOrScheduledDeparture).toHours() >= 24 -> AndroidStringResource(R.string.global_departure_tomorrow)
            else -> AndroidStringResource(R.string.global_offline_title_offline_screens)
        }
    }

    private fun remainingFlightTime(now: OffsetDateTime, flight: Flight): StringResource {
        // Measured to the estimated-or-scheduled arrival; it turns negative once that time has
        // passed and is handed to the formatter as is.
        val duration: Duration = Duration.between(now, flight.estimatedOrScheduledArrival)
        return AndroidStringResource(
            R.string.global_default_body_en_route,
            DurationUiFormatter.formatToHoursAndMinutesStatus(duration)
        )
    }

    /**
     * Window lengths used with isDepartureIn by the gate, boarding and non-AY checks above.
     */
    private val duration15minutes = Duration.ofMinutes(15)
    private val duration2h = Duration.ofHours(2)
    private val duration3h = Duration.ofHours(3)
    private val duration24h = Duration.ofHours(24)
}

/**
 * A Left count serves both as the plural quantity and as the format argument. A Right duration is
 * formatted as hours and minutes into the check-in-opens-today text.
 */
fun formatTimeToCheckIn(openTime: Either<Int, Duration>): StringResource = if (openTime.isLeft) {
    AndroidPluralStringResource(
        R.plurals.global_check_in_opens,
        openTime.leftValue,
        listOf(openTime.leftValue)
    )
} else {
    AndroidStringResource(
        R.string.global_check_in_opens_today,
        DurationUiFormatter.formatToHoursAndMinutesStatus(openTime.rightValue)
    )
}
