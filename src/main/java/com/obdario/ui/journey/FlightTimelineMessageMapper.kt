/*
 * Turns one flight of an order into a timeline message made of a primary title and an optional
 * secondary subtitle. getFlightTimelineMessage picks the path by checking these conditions in
 * order, and the first one that holds wins: cancellation, bound disruption, a known passenger with
 * check-in eligibility, super short haul, landing, flight in progress, non-AY or outstation
 * departure, boarding, check-in and check-in status. Private helpers then refine a single branch
 * each. They compare the passed now with departure, boarding and check-in times, and they read
 * gate status, the boarding pass gate, push notification state and connectivity.
 */
package com.obdario.ui.journey

import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.CheckInStatus
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.getCityName
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.service.RemoteConfService
import com.obdario.ui.journey.model.FlightTimelineMessageV2
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage
import com.obdario.util.DateTimeUtil
import com.obdario.util.formatToHoursAndMinutes

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale

/**
 * remoteConfig is read for two things: the list of non-Altea outstation airports, which routes a
 * flight to the non-AY message, and the flight view delay threshold used before falling back to
 * airport screens.
 */
class FlightTimelineMessageMapper(
    private val remoteConfig: RemoteConfService,
) {
    /**
     * Builds the message for one flight seen by the current app user. The only argument that must
     * be non-null for the detailed branches is currentAppUserPassengerId, and order supplies
     * eligibilities, boarding passes, locations and updatedAt. disruptionInfoUrl is used only by
     * the cancelled branch.
     */
    fun getFlightTimelineMessage(
        flight: Flight,
        bound: Bound,
        currentAppUserPassengerId: PassengerId?,
        order: Order,
        isOnline: Boolean,
        arePushNotificationsEnabled: Boolean,
        now: OffsetDateTime,
        disruptionInfoUrl: String,
    ): FlightTimelineMessageV2 {
        // Branch order is the priority order. For example, a cancelled flight on a disrupted bound
        // shows FlightCancelled, never ChangesInYourFlight.
        return when {
            flight.isCanceled() -> FlightTimelineMessageV2(
                title = PrimaryFlightTimelineMessage.FlightCancelled,
                subTitle = SecondaryFlightTimelineMessage.WorkingOnNewTravelPlan(disruptionInfoUrl)
            )
            // A disrupted bound is reported before any check-in eligibility lookup, so it applies
            // even to passengers without eligibility data.
            bound.disruptedBound != null -> FlightTimelineMessageV2(
                title = PrimaryFlightTimelineMessage.ChangesInYourFlight,
                subTitle = SecondaryFlightTimelineMessage.PleaseReviewTheChanges
            )
            else -> {
                // The lookup is by segment and order bound. A null result means no eligibility is
                // known for this flight and leads to the generic message below.
                val checkInEligibilityForFlight =
                    order.eligibilities.getCheckInEligibilityForFlight(flight.segmentId, flight.orderBoundId)
                when {
                    // Every later branch needs both a passenger id and an eligibility, and the
                    // smart cast from this check makes them non-null there. Without either, only
                    // CheckAirportScreens with no subtitle is shown.
                    currentAppUserPassengerId == null || checkInEligibilityForFlight == null -> FlightTimelineMessageV2(
                        title = PrimaryFlightTimelineMessage.CheckAirportScreens,
                        subTitle = null
                    )
                    else -> {
                        // Null when the order has no boarding passes or none matches this
                        // passenger and segment. Later branches treat a null pass as not boarded,
                        // and the gate helpers fall back to airport screens.
                        val boardingPass =
                            order.boardingPasses?.getBoardingPass(currentAppUserPassengerId, flight.segmentId)
                        val locations = order.locations
                        when {
                            // Super short haul is checked before landed and en route, so those
                            // flights always go through their own bus-style handling.
                            flight.isSuperShortHaul() -> getFlightStatusForSuperShortHaul(
                                flight,
                                bound,
                                order.locations,
                                now,
                                currentAppUserPassengerId,
                                checkInEligibilityForFlight
                            )
                            // Landed is tested before en route, so a flight that reports both is
                            // shown as landed.
                            flight.hasLanded() -> getLandedStatus(
                                flight,
                                bound,
                                order.locations,
                                order,
                                currentAppUserPassengerId,
                            )
                            // The subtitle is the time from now to the estimated or scheduled
                            // arrival.
                            flight.isEnRoute() -> FlightTimelineMessageV2(
                                title = PrimaryFlightTimelineMessage.EnRoute(
                                    isTransferFlight = bound.isArrivalTransferFlight(flight),
                                    arrival = flight.getArrivalMunicipalityFormatted(locations),
                                ),
                                subTitle = remainingFlightTime(now, flight)
                            )
                            // A null isNonAyFlight counts as false, so only an explicit true or an
                            // outstation match on the departure code skips the boarding and
                            // check-in branches below.
                            flight.isNonAyFlight == true || remoteConfig.isAirportInNonAlteaOutstationList(flight.departure.locationCode) ->
                                getNonAyFlightStatus(flight, bound, now, isOnline, locations)
                            // Boarded is checked before check-in state, so a boarded passenger
                            // never sees gate or check-in messages.
                            boardingPass?.isBoarded == true -> FlightTimelineMessageV2(
                                title = PrimaryFlightTimelineMessage.WelcomeOnBoard,
                                subTitle = SecondaryFlightTimelineMessage.EnjoyYourFlight
                            )
                            // isPassengerCheckedIn may return null, and that is treated as not
                            // checked in, which falls through to the check-in status branches.
                            checkInEligibilityForFlight.isPassengerCheckedIn(currentAppUserPassengerId, flight.segmentId) == true -> getCheckInCompletedStatus(
                                flight,
                                bound,
                                order.updatedAt,
                                boardingPass,
                                isOnline,
                                arePushNotificationsEnabled,
                                locations,
                                now
                            )
                            else -> when (checkInEligibilityForFlight.getCheckInStatus(now, flight.segmentId)) {
                                // Check-in status is computed from now for this segment. OPEN and
                                // CLOSED get fixed subtitles, and every other status goes to
                                // getDefaultStatusMessage.
                                CheckInStatus.OPEN -> FlightTimelineMessageV2(
                                    title = formatFlightDeparture(flight, bound, now, order.locations),
                                    subTitle = SecondaryFlightTimelineMessage.CheckInIsOpen
                                )
                                // The title is the same departure text as the OPEN branch. Only
                                // the subtitle differs.
                                CheckInStatus.CLOSED -> FlightTimelineMessageV2(
                                    title = formatFlightDeparture(flight, bound, now, locations),
                                    subTitle = SecondaryFlightTimelineMessage.CheckInClosed
                                )
                                else -> getDefaultStatusMessage(
                                    isOnline,
                                    flight,
                                    bound,
                                    checkInEligibilityForFlight,
                                    locations,
                                    now
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for check-in states other than OPEN and CLOSED. The title is always the formatted
     * departure, and connectivity decides the subtitle.
     */
    private fun getDefaultStatusMessage(
        isOnline: Boolean,
        flight: Flight,
        bound: Bound,
        checkInEligibility: ObdarioCheckInEligibility,
        locations: Map<String, Location>,
        now: OffsetDateTime,
    ) = when {
        // When online, the subtitle is the time until check-in opens, wrapped by
        // formatTimeToCheckInV2. It falls back to CheckInNotYetOpen when getTimeToCheckInV2
        // returns null.
        isOnline -> FlightTimelineMessageV2(
            title = formatFlightDeparture(flight, bound, now, locations),
            subTitle = when {
                // When check-in is flagged as not available for this segment, the subtitle is left
                // out entirely instead of showing an opening time.
                checkInEligibility.shouldShowCheckInNotAvailable(flight.segmentId) -> null
                else -> checkInEligibility.getTimeToCheckInV2(now = now)
                    ?.let { formatTimeToCheckInV2(it) ?: SecondaryFlightTimelineMessage.CheckInNotYetOpen }
                    ?: SecondaryFlightTimelineMessage.CheckInNotYetOpen
            }
        )
        else -> FlightTimelineMessageV2(
            title = formatFlightDeparture(flight, bound, now, locations),
            subTitle = SecondaryFlightTimelineMessage.ConnectToWifi
        )
    }

    /**
     * Chooses the message for a checked-in passenger. The checks run in this order: offline,
     * departure within 15 minutes, boarding started, gate open with notifications off, gate open
     * within 2 hours, boarding time past by more than the delay threshold, boarding time past, and
     * otherwise the gate opening time.
     */
    private fun getCheckInCompletedStatus(
        flight: Flight,
        bound: Bound,
        orderUpdatedAt: Instant,
        boardingPass: ObdarioBoardingPass?,
        isOnline: Boolean,
        arePushNotificationsEnabled: Boolean,
        locations: Map<String, Location>,
        now: OffsetDateTime,
    ) =  when {
        // Offline is checked first, so no gate-status message is ever shown without a connection.
        !isOnline ->  getOfflineStatus(flight = flight, bound = bound, boardingPass = boardingPass, locations = locations, now = now)
        // Near departure, the result depends only on whether the gate is open, and it overrides
        // boarding-now and boarding-soon.
        flight.isDepartureIn(duration = duration15minutes, now = now) ->
            getGateIsClosingOrCheckAirportScreensMessage(flight = flight, orderUpdatedAt, boardingPass = boardingPass)
        // Boarding-now depends only on gate status, not on the clock, but it is still only reached
        // when departure is more than 15 minutes away.
        shouldShowBoardingNow(flight = flight) -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.BoardingNow,
            subTitle = flight.getGoToGateOrFallback(orderUpdatedAt, boardingPass = boardingPass)
        )
        // Both this check and shouldShowBoardingSoon need an open gate and departure within 2
        // hours. Because this one comes first, BoardingSoon with a gate subtitle is shown only
        // when push notifications are enabled.
        shouldShowGateIsOpenTurnOnNotifications(
            flight = flight,
            arePushNotificationsEnabled = arePushNotificationsEnabled,
            now = now
        ) -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.BoardingSoon,
            subTitle = SecondaryFlightTimelineMessage.CheckAirportScreensTurnOnNotifications
        )
        // The subtitle names the gate through getGateIsOpenOrFallback. A null gate shows airport
        // screens for gate information instead.
        shouldShowBoardingSoon(flight = flight, now = now) -> FlightTimelineMessageV2(
            PrimaryFlightTimelineMessage.BoardingSoon,
            getGateIsOpenOrFallback(flight, orderUpdatedAt, boardingPass = boardingPass)
        )
        // With the same boarding pass, this check sees now moved back by the delay threshold, so
        // it fires later than shouldShowWaitingForGateToOpen. For example, with a 10 minute
        // threshold, at 12:15 it compares the boarding time against 12:05.
        shouldShowCheckAirportScreenOnGateIsNotOpen(
            boardingPass = boardingPass,
            flight = flight,
            now = now
        ) -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.CheckAirportScreens,
            subTitle = SecondaryFlightTimelineMessage.UnableToShowUpdates
        )
        // Reached only when the delayed check above did not fire. This is the window right after
        // the boarding time, while the gate is still not open.
        shouldShowWaitingForGateToOpen(boardingPass = boardingPass, flight = flight, now = now) ->
            FlightTimelineMessageV2(
                title = formatFlightDeparture(flight, bound, now, locations),
                subTitle = getWaitingForGateOrFallback(flight, orderUpdatedAt, boardingPass = boardingPass)
            )
        else -> getDepartureAtWithGateOpensAt(boardingPass, flight, bound, locations, now)
    }

    // Departure time together with the gate opening time taken from the boarding pass
    private fun getDepartureAtWithGateOpensAt(
        boardingPass: ObdarioBoardingPass?,
        flight: Flight,
        bound: Bound,
        locations: Map<String, Location>,
        now: OffsetDateTime,
    ) : FlightTimelineMessageV2 {
        // Null when there is no boarding pass. Otherwise the boarding time comes from
        // flight.getBoardingDateTime with that pass, and it may still be null.
        val gateOpensAt = boardingPass?.let(flight::getBoardingDateTime)
        return FlightTimelineMessageV2(
            title = formatFlightDeparture(flight, bound, now, locations),
            subTitle = getGateOpensAtOrFallback(boardingPass?.boardingGate, gateOpensAt)
        )
    }

    /**
     * Boarding-now depends only on gate status, not on the clock.
     */
    private fun shouldShowBoardingNow(flight: Flight) = flight.isBoardingStartedByGateStatus

    // Departure within 2h, gate open and push notifications disabled
    private fun shouldShowGateIsOpenTurnOnNotifications(
        flight: Flight,
        arePushNotificationsEnabled: Boolean,
        now: OffsetDateTime,
    ) = flight.isDepartureIn(duration=duration2h, now=now)
            && flight.isGateOpenByGateStatus
            && !arePushNotificationsEnabled

    // Gate not open and boarding time is before now shifted back by the flight view delay threshold
    private fun shouldShowCheckAirportScreenOnGateIsNotOpen(
        boardingPass: ObdarioBoardingPass?,
        flight: Flight,
        now: OffsetDateTime,
    ) = when {
        // Only a closed gate can lead here. A null result from isBoardingTimeBefore is treated as
        // false.
        !flight.isGateOpenByGateStatus ->
            now.minusMinutes(remoteConfig.getFlightViewDelayThresholdMinutes()).let { delayedNow ->
                flight.isBoardingTimeBefore(boardingPass = boardingPass, now = delayedNow) == true
            }
        else -> false
    }

    // now is after boarding time and gate is not open
    private fun shouldShowWaitingForGateToOpen(
        boardingPass: ObdarioBoardingPass?,
        flight: Flight,
        now: OffsetDateTime,
    ) = flight.isBoardingTimeBefore(boardingPass = boardingPass, now = now) == true
            && !flight.isGateOpenByGateStatus

    // Gate open, boarding not started and departure within 2h
    private fun shouldShowBoardingSoon(
        flight: Flight,
        now: OffsetDateTime,
    ) = flight.isGateOpenByGateStatus
            && !flight.isBoardingStartedByGateStatus
            && flight.isDepartureIn(duration2h, now)

    /**
     * Both results use ConnectToWifi. The title switches from the departure time to
     * CheckAirportScreens once isBoardingTimeBefore returns true for now; a null result keeps the
     * departure title.
     */
    private fun getOfflineStatus(
        flight: Flight,
        bound: Bound,
        boardingPass: ObdarioBoardingPass?,
        locations: Map<String, Location>,
        now: OffsetDateTime
    ) = when {
        flight.isBoardingTimeBefore(boardingPass = boardingPass, now = now) == true -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.CheckAirportScreens,
            subTitle = SecondaryFlightTimelineMessage.ConnectToWifi
        )
        else -> FlightTimelineMessageV2(
            title = formatFlightDeparture(flight, bound, now, locations),
            subTitle = SecondaryFlightTimelineMessage.ConnectToWifi
        )
    }

    /**
     * The gate comes from flight.getBoardingGate using the boarding pass and the order update
     * time. Only a null gate falls back to airport screens.
     */
    private fun getGateIsOpenOrFallback(
        flight: Flight,
        orderUpdatedAt: Instant,
        boardingPass: ObdarioBoardingPass?,
    ) = flight.getBoardingGate(
        boardingPass = boardingPass,
        orderUpdatedAt = orderUpdatedAt,
    )?.let(SecondaryFlightTimelineMessage::GateIsOpen) ?: SecondaryFlightTimelineMessage.CheckAirportScreensForGateInformation

    /**
     * Unlike the other gate helpers, an empty gate string is turned into null here, so both empty
     * and missing gates show airport screens for gate information.
     */
    private fun getWaitingForGateOrFallback(
        flight: Flight,
        orderUpdatedAt: Instant,
        boardingPass: ObdarioBoardingPass?,
    ) = flight.getBoardingGate(
        boardingPass = boardingPass,
        orderUpdatedAt = orderUpdatedAt,
    )?.ifEmpty { null }?.let(SecondaryFlightTimelineMessage::WaitingForGate)
        ?: SecondaryFlightTimelineMessage.CheckAirportScreensForGateInformation

    // departure is within 15min
    private fun getGateIsClosingOrCheckAirportScreensMessage(
        flight: Flight,
        orderUpdatedAt: Instant,
        boardingPass: ObdarioBoardingPass?,
    ) = when {
        // Inside 15 minutes of departure, an open gate gives GateIsClosing with go-to-gate text.
        // Any other gate state shows that updates cannot be shown.
        flight.isGateOpenByGateStatus -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.GateIsClosing,
            subTitle = flight.getGoToGateOrFallback(orderUpdatedAt, boardingPass = boardingPass)
        )
        else -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.CheckAirportScreens,
            subTitle = SecondaryFlightTimelineMessage.UnableToShowUpdates
        )
    }

    /**
     * Resolves the gate the same way as the other gate helpers. A non-null gate becomes GoToGate,
     * and null falls back to airport screens.
     */
    private fun Flight.getGoToGateOrFallback(
        orderUpdatedAt: Instant,
        boardingPass: ObdarioBoardingPass?
    ) = getBoardingGate(
        boardingPass = boardingPass,
        orderUpdatedAt = orderUpdatedAt,
    )?.let(SecondaryFlightTimelineMessage::GoToGate)
        ?: SecondaryFlightTimelineMessage.CheckAirportScreensForGateInformation

    /**
     * Only a missing opening time triggers the fallback. The gate may be null and is still passed
     * into GateOpensAt, with the time formatted as hours and minutes.
     */
    private fun getGateOpensAtOrFallback(
        gate: String?,
        gateOpensAt: OffsetDateTime?
    ) = gateOpensAt?.let {
        SecondaryFlightTimelineMessage.GateOpensAt(
            gate = gate,
            hoursMinutes = it.formatToHoursAndMinutes()
        )
    } ?: SecondaryFlightTimelineMessage.CheckAirportScreensForGateInformation

    /**
     * The duration is always measured from now to this flight's estimated or scheduled departure.
     * The destination city changes by case: the transfer flight's own arrival when it departs a
     * connection, this flight's arrival when it departs in under 24 hours, and the bound's last
     * arrival otherwise.
     */
    fun formatFlightDeparture(
        flight: Flight,
        bound: Bound,
        now: OffsetDateTime,
        locations: Map<String, Location>,
    ): PrimaryFlightTimelineMessage {
        return when {
            // When this flight departs from a connection within the bound, the text is about the
            // next flight and names this flight's arrival.
            bound.isDepartureTransferFlight(flight) -> PrimaryFlightTimelineMessage.YourNextFlightIsDepartingIn(
                arrival = flight.getArrivalMunicipalityFormatted(locations),
                duration = DateTimeUtil.getDaysOrLessThan24(now, flight.estimatedOrScheduledDeparture),
            )
            // Example: on a bound from A through B to C, the first flight departing in 5 hours
            // names B, while the same flight departing in 3 days names C through the else branch.
            DateTimeUtil.getDaysOrLessThan24(now, flight.estimatedOrScheduledDeparture) is DaysOrLessThan24h.LessThan24h ->
                PrimaryFlightTimelineMessage.YourFlightIsDepartingIn(
                    arrival = flight.getArrivalMunicipalityFormatted(locations),
                    duration = DateTimeUtil.getDaysOrLessThan24(now, flight.estimatedOrScheduledDeparture)
                )
            else -> PrimaryFlightTimelineMessage.YourFlightIsDepartingIn(
                arrival = bound.lastFlight.getArrivalMunicipalityFormatted(locations),
                duration = DateTimeUtil.getDaysOrLessThan24(now, flight.estimatedOrScheduledDeparture)
            )
        }
    }

    /**
     * Handles super short haul flights whatever their landing state. The title is the bus
     * departure, except while en route, where remaining flight time is shown instead.
     */
    private fun getFlightStatusForSuperShortHaul(
        flight: Flight,
        bound: Bound,
        locations: Map<String, Location>,
        now: OffsetDateTime,
        currentAppUserPassengerId: PassengerId,
        checkInEligibility: ObdarioCheckInEligibility,
    ) = when {
        // Same computation as remainingFlightTime: the duration from now to the estimated or
        // scheduled arrival. It turns negative once that time has passed.
        flight.isEnRoute() -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.EnRoute(
                isTransferFlight = bound.isArrivalTransferFlight(flight),
                arrival = flight.getArrivalMunicipalityFormatted(locations)
            ),
            subTitle = SecondaryFlightTimelineMessage.RemainingFlightTime(
                Duration.between(
                    now,
                    flight.estimatedOrScheduledArrival,
                )
            )
        )
        else -> {
            // The subtitle rules are: a checked-in passenger gets the departure city bus station,
            // open check-in gets CheckInIsOpen, and waiting check-in gets the opening countdown.
            // Every other case has no subtitle.
            val secondaryFlightTimelineMessage = when {
                checkInEligibility.isPassengerCheckedIn(
                    currentAppUserPassengerId,
                    flight.segmentId
                ) == true -> SecondaryFlightTimelineMessage.FromBusStation(
                    city = flight.getDepartureMunicipalityFormatted(
                        locations
                    )
                )
                else -> when (checkInEligibility.getCheckInStatus(
                    now = now,
                    segmentId = flight.segmentId
                )) {
                    // There is no CLOSED case here, so a closed check-in shows no subtitle instead
                    // of CheckInClosed.
                    CheckInStatus.OPEN -> SecondaryFlightTimelineMessage.CheckInIsOpen
                    // When getTimeToCheckInV2 returns null, the subtitle is null, unlike
                    // getDefaultStatusMessage, which shows CheckInNotYetOpen in that case.
                    CheckInStatus.WAITING_FOR_OPENING -> checkInEligibility.getTimeToCheckInV2(now = now)
                        ?.let(::formatTimeToCheckInV2)
                    else -> null
                }
            }
            FlightTimelineMessageV2(
                title = PrimaryFlightTimelineMessage.YourBusIsDepartingIn(
                    arrival = flight.getArrivalMunicipalityFormatted(locations),
                    duration = DateTimeUtil.getDaysOrLessThan24(
                        now,
                        flight.estimatedOrScheduledDeparture
                    )
                ),
                subTitle = secondaryFlightTimelineMessage
            )
        }
    }

    /**
     * After landing, an arrival at a connection shows the next flight's time and gate, while a
     * final arrival shows a closing greeting. Both use this flight's arrival city.
     */
    private fun getLandedStatus(
        flight: Flight,
        bound: Bound,
        locations: Map<String, Location>,
        order: Order,
        currentAppUserPassengerId: PassengerId,
    ) = when {
        // isArrivalTransferFlight decides whether the passenger still has a connection on this
        // bound.
        bound.isArrivalTransferFlight(flight) -> {
            // Null when the bound has no flight after this one. That leads to the airport screens
            // fallback.
            val nextFlight = bound.getNextFlight(flight)
            // The gate is read from the current user's boarding pass for the next segment. It is
            // null if there are no passes or none match.
            val nextFlightBoardingGate = nextFlight?.let {
                order.boardingPasses?.getBoardingPass(
                    currentAppUserPassengerId,
                    it.segmentId
                )?.boardingGate
            }
            // Both a null and an empty gate fall back to airport screens. Otherwise the next
            // departure time is formatted as hours and minutes next to the gate.
            FlightTimelineMessageV2(
                title = PrimaryFlightTimelineMessage.WelcomeTo(
                    isTransferFlight = true,
                    city = flight.getArrivalMunicipalityFormatted(locations)
                ),
                subTitle =
                if (nextFlight == null || nextFlightBoardingGate.isNullOrEmpty()) SecondaryFlightTimelineMessage.CheckAirportScreensForGateInformation
                else SecondaryFlightTimelineMessage.YourNextFlightAtFromGate(
                    nextFlight.estimatedOrScheduledDeparture.formatToHoursAndMinutes(),
                    nextFlightBoardingGate
                )
            )
        }
        else -> FlightTimelineMessageV2(
            title = PrimaryFlightTimelineMessage.WelcomeTo(
                isTransferFlight = false,
                city = flight.getArrivalMunicipalityFormatted(locations)
            ),
            subTitle = SecondaryFlightTimelineMessage.WeHopeYouEnjoyedYourFlight
        )
    }

    /**
     * Flights that are non-AY or depart from an outstation airport never show gate or check-in
     * details. The subtitle exists only offline, as ConnectToWifi.
     */
    private fun getNonAyFlightStatus(
        flight: Flight,
        bound: Bound,
        now: OffsetDateTime,
        isOnline: Boolean,
        locations: Map<String, Location>,
    ) = FlightTimelineMessageV2(
        title = formatDepartureAtNonAyFlight(flight, bound, locations, now),
        subTitle = if (isOnline) null else SecondaryFlightTimelineMessage.ConnectToWifi
    )

    /**
     * When departure is within 3 hours, only CheckAirportScreens is shown. Otherwise the normal
     * departure countdown from formatFlightDeparture is used.
     */
    private fun formatDepartureAtNonAyFlight(
        flight: Flight,
        bound: Bound,
        locations: Map<String, Location>,
        now: OffsetDateTime,
    ): PrimaryFlightTimelineMessage {
        return when {
            flight.isDepartureIn(duration3h, now) -> PrimaryFlightTimelineMessage.CheckAirportScreens
            else -> formatFlightDeparture(flight, bound, now, locations)
        }
    }

    /**
     * A null flight or arrival gives an empty location code to getCityName. The name is lowercased
     * with the device default locale before capitalise, so the casing can differ by locale.
     */
    private fun Flight?.getArrivalMunicipalityFormatted(locations: Map<String, Location>): String =
        getCityName(locations, this?.arrival?.locationCode.orEmpty())
            .lowercase(Locale.getDefault())
            .capitalise()

    /**
     * This is the departure-side twin of the arrival formatter, with the same null handling and
     * locale-dependent lowercasing.
     */
    private fun Flight?.getDepartureMunicipalityFormatted(locations: Map<String, Location>): String =
        getCityName(locations, this?.departure?.locationCode.orEmpty())
            .lowercase(Locale.getDefault())
            .capitalise()

    /**
     * Used for the en route subtitle. The duration becomes negative if now is after the estimated
     * or scheduled arrival.
     */
    private fun remainingFlightTime(now: OffsetDateTime, flight: Flight) =
        SecondaryFlightTimelineMessage.RemainingFlightTime(Duration.between(now, flight.estimatedOrScheduledArrival))

    /**
     * The three thresholds used in this class are 15 minutes for gate closing, 2 hours for the
     * boarding-soon and notification prompts, and 3 hours for non-AY flights.
     */
    private val duration15minutes = Duration.ofMinutes(15)
    private val duration2h = Duration.ofHours(2)
    private val duration3h = Duration.ofHours(3)
}

/**
 * Wraps a time-until-check-in value into CheckInOpensIn. It never returns null, and the super
 * short haul branch uses it as a function reference.
 */
fun formatTimeToCheckInV2(openTime: DaysOrLessThan24h): SecondaryFlightTimelineMessage =
  SecondaryFlightTimelineMessage.CheckInOpensIn(openTime)
