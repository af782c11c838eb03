/*
 * Turns one flight of a booked journey into a flat, display-ready UI model, combining the domain
 * flight, its bound, passengers, check-in eligibility, services and the current user's boarding
 * pass. The companion's from factory derives check-in and boarding-pass flags first, then picks a
 * single action-area variant by fixed precedence, and finally fills every field through small
 * private helpers for seats, meals, bag drop text and extra sections. The helpers keep no state;
 * each result depends only on the arguments, the passed-in now, and, for the bag-drop text alone,
 * the system clock.
 */
package com.obdario.ui.journey.model

import androidx.annotation.DrawableRes
import com.obdario.R
import com.obdario.data.offers.model.ExtraSections
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.passengerIdToNameMap
import com.obdario.data.order.model.isSinglePax
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.data.order.model.shared.Location
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.model.shared.findPassengerSegmentInfo
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.CheckInStatus
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.getAirportName
import com.obdario.domain.order.model.getCityName
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.common.widgets.allowance.AllowanceUiModel
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.ui.journey.formatTimeToCheckIn
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.util.DateTimeUtil
import com.obdario.util.formatEndTimeWithPlusDays
import com.obdario.util.formatToHoursAndMinutes
import java.time.OffsetDateTime

/**
 * Holds every value the flight view renders, mostly preformatted strings, string resources and
 * flags. The private properties (segmentId, checkInEligibility, boardingPass, isSinglePax,
 * locations, shouldShowCheckInNotAvailable) cannot be read from outside, but because this is a
 * data class they still take part in equals, hashCode and copy, so two models that differ only in
 * them are not equal.
 */
data class FlightViewUiModel(
    // Flight Info Section
    val flightKey: OrderFlightKey,
    private val segmentId: SegmentId,
    val currentAppUserPassengerId: PassengerId?,
    val currentAppUserLastName: String?,
    val flightInfoWithOffersUiData: FlightInfoWithOffersUiModel,
    val extraSections: List<ExtraSectionUiModel>?,
    val purchasedMealsState: PurchasedMealsState,
    val changeEligibility: EligibilityChangeUiModel?,
    val cancelEligibility: EligibilityCancelUiModel?,
    val modifyCheckInToPurchaseSeat: CheckInOperation?,
    val lightTicketInfoBoxUiModel: HighlightUiModel?,
    val allowances: List<AllowanceUiModel>?,
    val baggageDropWarningText: StringResource?,
    val specialDietMeal: String?,
    val departureDateTime: String,
    val duration: ObdarioDuration,

    // Passenger Info Section
    val seatAndType: StringResource,
    val seatNumberForCurrentPassenger: String?,
    @DrawableRes
    val aircraftIconRes: Int?,
    val aircraftName: String,

    // Booking includes
    val shouldShowBookingIncludesForMultiPax: Boolean,
    val bookingIncludesUiModel: BookingIncludesUiModel?,

    // Check-In Section
    private val checkInEligibility: ObdarioCheckInEligibility?,
    val isBoardingPassButtonVisible: Boolean,
    val acceptCheckInButtonOperation: CheckInOperation?,
    val modifyCheckInButtonOperation: CheckInOperation?,
    val cancelCheckInButtonOperation: CheckInOperation?,
    val isCheckInOpen: Boolean,
    val apiAuthLastName: String,
    private val boardingPass: ObdarioBoardingPass?,
    private val isSinglePax: Boolean,
    val checkInStatus: CheckInStatus?,
    val timeToCheckIn: StringResource?,
    val numberOfCheckedInPassengers: Int?,
    val numberOfPassengers: Int,
    val isSuperShortHaul: Boolean,
    val operatedBy: String?,

    // Calendar Section
    val calendarContentUiModel: FlightCalendarContentUiModel,

    // Calendar Event Section
    private val locations: Map<String, Location>,
    val estimatedOrScheduledDepartureDateTime: OffsetDateTime,
    val estimatedOrScheduledArrivalDateTime: OffsetDateTime,
    val departureAirportName: String,
    val departureTerminal: String?,
    val arrivalAirportName: String,
    val arrivalTerminal: String?,
    val flightNumber: String,
    val isFlightEnRoute: Boolean,
    val departureLocationCode: String,
    val arrivalLocationCode: String,
    val departureTerminalWithT: String,
    val departureCityName: String,
    val arrivalCityName: String,
    val oldDepartureTime: String?,
    val oldArrivalTime: String?,
    val latestArrivalTime: String,
    val latestDepartureTime: String,
    val arrivalTerminalWithT: String,

    // Check-In Not Available Section
    private val shouldShowCheckInNotAvailable: Boolean,

    val actionAreaUiModel: ActionAreaUiModel
) {
    // Stateless factory and helpers; from is the entry point that assembles the model, and two
    // helpers stay public so other code can reuse the same check-in and boarding-pass rules.
    companion object {

        /**
         * Keeps, from each extra section, only the item group whose key equals the bound id, and
         * drops sections with no such group. Example: items {"B1": [a, b], "B2": [c]} with boundId
         * "B1" gives one section holding one group "B1" with two converted items. Because the
         * filter matches a single exact key, each kept section has at most one group.
         */
        private fun buildExtraSectionsUiModels(
            extraSections: List<ExtraSections>?,
            boundId: String?
        ): List<ExtraSectionUiModel> {
            // Null or empty sections and a null or blank bound id all give an empty list rather
            // than null, so a model built through from always has a non-null extraSections.
            if (extraSections == null || extraSections.isEmpty() || boundId.isNullOrBlank()) return listOf()
            // buildList keeps section order; each section adds at most one entry here.
            return buildList {
                extraSections.forEach { extraSection ->
                    val filteredItems = extraSection.items
                        .filterKeys { it == boundId }
                        .takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            ExtraSectionItemsGroupUiModel(
                                key,
                                values.map { ExtraSectionItemUiModel.from(it) })
                        }
                    // filteredItems is null when no key matched, because takeIf turned the empty
                    // map into null, so that section is left out instead of showing an empty
                    // group.
                    filteredItems?.let {
                        add(
                            ExtraSectionUiModel(
                                extraSection.title,
                                extraSection.category,
                                it
                            )
                        )
                    }
                }
            }
        }

        /**
         * Assembles the model in two phases: first the derived check-in flags and the action area,
         * then the constructor call that formats times, seats, locations and eligibility-based
         * buttons. The caller supplies now, which drives check-in status and the time-to-check-in
         * countdown; bound.flightList must not be empty, because last() throws on an empty list.
         */
        fun from(
            flight: Flight,
            services: ObdarioServices?,
            aircraftName: String,
            bound: Bound,
            currentAppUserAsPassenger: Passenger?,
            boardingPassForCurrentPassenger: ObdarioBoardingPass?,
            passengers: List<Passenger>,
            passengerSegmentInfo: List<PassengerSegmentInfo>?,
            flightInfoWithOffersUiData: FlightInfoWithOffersUiModel,
            extraSections: List<ExtraSections>?,
            purchasedMealsState: PurchasedMealsState,
            changeEligibility: EligibilityChangeUiModel?,
            cancelEligibility: EligibilityCancelUiModel?,
            modifyCheckInToPurchaseSeat: CheckInOperation?,
            lightTicketInfoBoxUiModel: HighlightUiModel?,
            allowances: List<AllowanceUiModel>?,
            displayItemsForSegment: List<DisplayItem>?,
            isA350Aircraft: Boolean,
            checkInEligibility: ObdarioCheckInEligibility?,
            apiAuthLastName: String,
            now: OffsetDateTime,
            locations: Map<String, Location>,
        ): FlightViewUiModel {
            // Null when there is no eligibility data; isCheckInOpen and timeToCheckIn below then
            // fall back to false and null.
            val checkInStatus = checkInEligibility?.getCheckInStatus(now, flight.segmentId)
            val isSinglePax = passengers.isSinglePax
            val shouldShowBookingIncludesForMultiPax = !isSinglePax
            val isOnTime = flight.isOnTime()
            // Comparing with == true treats both a missing eligibility and an unknown (null)
            // answer as not checked in.
            val isCurrentPassengerCheckedIn = currentAppUserAsPassenger != null && checkInEligibility?.isPassengerCheckedIn(
                currentAppUserAsPassenger.id,
                flight.segmentId
            ) == true
            // Same rule as isBoardingPassForCurrentPassengerButtonVisible, evaluated inline: the
            // current user must be a passenger, reported as checked in, and hold a pass with a
            // barcode.
            val showBoardingPassButtonForCurrentPassenger = currentAppUserAsPassenger != null &&
                    checkInEligibility?.isPassengerCheckedIn(
                        currentAppUserAsPassenger.id, flight.segmentId
                    ) == true &&
                    boardingPassForCurrentPassenger?.hasBoardingBarCode() == true
            // True when the user is checked in but has no pass or a pass without a barcode; given
            // the check-in state it is the exact complement of the boarding-pass condition, so
            // only one of the two can hold.
            val showMobileBoardingPassNotValid =
                isCurrentPassengerCheckedIn && boardingPassForCurrentPassenger?.hasBoardingBarCode() != true
            // Computed once here for the action area and recomputed with the same expression for
            // the private shouldShowCheckInNotAvailable field.
            val showCheckInNotAvailable =
                checkInEligibility?.shouldShowCheckInNotAvailable(flight.segmentId) == true
            // Computed before the when so the same operation feeds both the CheckInButton variant
            // and the acceptCheckInButtonOperation field.
            val acceptCheckInButtonOperation =
                getAcceptCheckInButtonOperation(checkInEligibility, flight.segmentId)
            // The first matching branch wins, in this order: landed, valid boarding pass, pass not
            // accepted, check-in not available, accept check-in, otherwise destination. Example: a
            // landed flight whose passenger holds a valid pass still shows the destination view,
            // because hasLanded is checked first.
            val actionAreaUiModel = when {
                flight.hasLanded() -> {
                    // Uses the key of the bound's first flight and the arrival code of the bound's
                    // last flight, so on a connecting flight it points at the final destination of
                    // the whole bound, not this leg's arrival.
                    ActionAreaUiModel.DestinationView(
                        bound.firstFlightInTheBoundKeyString,
                        bound.flightList.last().arrival.locationCode
                    )
                }

                // Carries the typed flight key, unlike the two message variants below, which take
                // its string form.
                showBoardingPassButtonForCurrentPassenger -> {
                    ActionAreaUiModel.BoardingPass(
                        flight.flightKey,
                    )
                }

                // The instruction resource receives the order id as its format argument.
                showMobileBoardingPassNotValid -> {
                    ActionAreaUiModel.BoardingPassNotAccepted(
                        flight.flightKey.toString(),
                        AndroidStringResource(
                            R.string.boarding_pass_mobile_boarding_pass_not_valid_instructions,
                            flight.flightKey.orderId
                        )
                    )
                }

                // Same shape as the previous branch, with a different instruction string for when
                // eligibility marks check-in as not available.
                showCheckInNotAvailable -> {
                    ActionAreaUiModel.CheckInNotAvailable(
                        flight.flightKey.toString(),
                        AndroidStringResource(
                            R.string.check_in_not_available_instruction,
                            flight.flightKey.orderId
                        )
                    )
                }

                // Reached only when none of the blocking states above apply and eligibility
                // enables accepting check-in.
                acceptCheckInButtonOperation != null -> {
                    ActionAreaUiModel.CheckInButton(
                        flight.flightKey,
                        acceptCheckInButtonOperation
                    )
                }

                else -> {
                    // Fallback identical to the landed branch, so a flight with nothing actionable
                    // still shows the bound's destination.
                    ActionAreaUiModel.DestinationView(
                        bound.firstFlightInTheBoundKeyString,
                        bound.flightList.last().arrival.locationCode
                    )
                }
            }

            // Time fields use the estimated time when known and the scheduled one otherwise; old
            // scheduled times are kept only for a delayed or changed flight, so the view can show
            // both.
            return FlightViewUiModel(
                flightKey = flight.flightKey,
                segmentId = flight.segmentId,
                currentAppUserPassengerId = currentAppUserAsPassenger?.id,
                currentAppUserLastName = currentAppUserAsPassenger?.lastName,
                specialDietMeal = getSpecialDietMealName(
                    flight.segmentId,
                    services,
                    currentAppUserAsPassenger?.id
                ),
                departureDateTime = flight.estimatedOrScheduledDeparture.format(
                    DateTimeUtil.buildDateTimeFormatter(
                        "HH:mm, dd.MM.yyyy"
                    )
                ),
                duration = flight.duration,
                seatAndType = getSeatAndType(
                    currentAppUserAsPassenger?.id,
                    flight.segmentId,
                    passengerSegmentInfo,
                    isInfant = currentAppUserAsPassenger?.isInfant ?: false
                ),
                seatNumberForCurrentPassenger = getSeatNumber(
                    currentAppUserAsPassenger?.id, flight.segmentId, passengerSegmentInfo
                ),
                aircraftName = aircraftName,
                aircraftIconRes =
                    if (isA350Aircraft) R.drawable.airplane_small
                    else null,
                flightInfoWithOffersUiData = flightInfoWithOffersUiData,
                extraSections = buildExtraSectionsUiModels(extraSections, bound.id),
                purchasedMealsState = purchasedMealsState,
                changeEligibility = changeEligibility,
                cancelEligibility = cancelEligibility,
                modifyCheckInToPurchaseSeat = modifyCheckInToPurchaseSeat,
                lightTicketInfoBoxUiModel = lightTicketInfoBoxUiModel,
                allowances = allowances,
                shouldShowBookingIncludesForMultiPax = shouldShowBookingIncludesForMultiPax,
                bookingIncludesUiModel = if (isSinglePax || displayItemsForSegment == null) null else
                    BookingIncludesUiModel.fromDisplayItemsForSegment(
                        displayItemsForSegment,
                        passengers.passengerIdToNameMap
                    ),
                checkInEligibility = checkInEligibility,
                isBoardingPassButtonVisible = showBoardingPassButtonForCurrentPassenger,
                acceptCheckInButtonOperation = acceptCheckInButtonOperation,
                modifyCheckInButtonOperation =
                    if (checkInEligibility?.isModifyCheckInEnabled(flight.segmentId) == true)
                        CheckInOperation.MODIFY else null,
                cancelCheckInButtonOperation =
                    if (checkInEligibility?.isCancelCheckInEnabled(flight.segmentId) == true)
                        CheckInOperation.CANCEL else null,
                isCheckInOpen = checkInStatus == CheckInStatus.OPEN,
                apiAuthLastName = apiAuthLastName,
                boardingPass = boardingPassForCurrentPassenger,
                isSinglePax = passengers.isSinglePax,
                checkInStatus = checkInStatus,
                timeToCheckIn =
                    if (checkInStatus == CheckInStatus.WAITING_FOR_OPENING) {
                        // The countdown is filled only while status is WAITING_FOR_OPENING; for
                        // any other status, or if eligibility returns no duration, the field is
                        // null.
                        checkInEligibility?.getTimeToCheckIn(now)
                            ?.let { formatTimeToCheckIn(it) }
                    } else {
                        // Open, closed or unknown check-in shows no countdown.
                        null
                    },
                baggageDropWarningText = getBaggageDropWarningText(
                    boardingPassForCurrentPassenger,
                    flight,
                    checkInEligibility
                ),
                numberOfCheckedInPassengers = getNumberOfCheckedInPassengers(
                    checkInEligibility,
                    passengers,
                    flight
                ),
                numberOfPassengers = passengers.size,
                isSuperShortHaul = flight.isSuperShortHaul(),
                operatedBy =  flight.operatingAirline?.name,
                calendarContentUiModel = FlightCalendarContentUiModel.from(flight, locations),
                locations = locations,
                estimatedOrScheduledDepartureDateTime = flight.estimatedOrScheduledDeparture,
                estimatedOrScheduledArrivalDateTime = flight.estimatedOrScheduledArrival,
                departureAirportName = locations.getAirportName(flight.departure.locationCode),
                departureTerminal = flight.departure.terminal,
                arrivalAirportName = locations.getAirportName(flight.arrival.locationCode),
                arrivalTerminal = flight.arrival.terminal,
                flightNumber = flight.flightNumber.toString(),
                isFlightEnRoute = flight.isEnRoute(),
                departureLocationCode = flight.departure.locationCode,
                arrivalLocationCode = flight.arrival.locationCode,
                arrivalTerminalWithT = flight.arrival.terminalWithT,
                departureTerminalWithT = flight.departure.terminalWithT,
                departureCityName = locations.getCityName(flight.departure.locationCode),
                arrivalCityName = locations.getCityName(flight.arrival.locationCode),
                oldDepartureTime = if (!isOnTime) flight.scheduledDepartureTime.formatToHoursAndMinutes() else null,
                oldArrivalTime = if (!isOnTime) {
                    // The old arrival is formatted against the old scheduled departure and the
                    // latest arrival against the latest departure, so each pair is measured
                    // against its own departure. Both old times are null when isOnTime is true.
                    flight.scheduledArrivalTime.formatEndTimeWithPlusDays(
                        flight.scheduledDepartureTime
                    )
                } else null,
                latestArrivalTime = flight.estimatedOrScheduledArrival.formatEndTimeWithPlusDays(
                    flight.estimatedOrScheduledDeparture
                ),
                latestDepartureTime = flight.estimatedOrScheduledDeparture.formatToHoursAndMinutes(),
                shouldShowCheckInNotAvailable = checkInEligibility?.shouldShowCheckInNotAvailable(
                    flight.segmentId
                ) == true,
                actionAreaUiModel = actionAreaUiModel
            )
        }

        /**
         * Produces the bag-drop line for the current user's pass, or null when there is no flight
         * or pass, when the flight is super short haul, or when eligibility exists and the flight
         * says not to show bag-drop time. With no eligibility at all that last check is skipped,
         * not failed.
         */
        private fun getBaggageDropWarningText(
            boardingPass: ObdarioBoardingPass?,
            flight: Flight?,
            checkInEligibility: ObdarioCheckInEligibility?,
        ): StringResource? {
            if (flight == null || boardingPass == null) return null
            if (flight.isSuperShortHaul()) return null
            if (checkInEligibility != null && !flight.shouldShowBagDropTime(checkInEligibility)) return null
            // Unlike from, this compares against the system clock rather than the passed-in now.
            // Example: closing at 10:30 with the clock at 10:45 gives the closed text; with the
            // clock at 10:00 it gives the closes text formatted as 10:30.
            val bagDropClosingDateTime = boardingPass.bagDropClosingDateTime
            return when {
                bagDropClosingDateTime == null -> null
                // isBefore is strict, so a closing time exactly equal to the current instant still
                // shows the closes text.
                bagDropClosingDateTime.isBefore(OffsetDateTime.now()) -> AndroidStringResource(R.string.bag_drop_closed)
                else -> AndroidStringResource(
                    R.string.Bag_drop_closes,
                    bagDropClosingDateTime.format(DateTimeUtil.buildDateTimeFormatter("HH:mm"))
                )
            }
        }

        /**
         * Returns ACCEPT only when eligibility exists and explicitly enables accepting check-in
         * for this segment; a missing eligibility, false or an unknown answer all give null and
         * hide the button.
         */
        fun getAcceptCheckInButtonOperation(
            checkInEligibility: ObdarioCheckInEligibility?,
            segmentId: SegmentId
        ): CheckInOperation? {
            // Kept as a nullable Boolean; the == true test below folds null and false together.
            val isAcceptCheckInEnabled = checkInEligibility?.isAcceptCheckInEnabled(segmentId)
            return if (isAcceptCheckInEnabled == true) {
                CheckInOperation.ACCEPT
            } else {
                null
            }
        }

        /**
         * True only when a passenger id is given, eligibility reports that passenger as checked in
         * on the segment with exactly true, and the pass has a barcode; any null along the way
         * makes it false.
         */
        fun isBoardingPassForCurrentPassengerButtonVisible(
            currentAppUserAsPassenger: PassengerId?,
            checkInEligibility: ObdarioCheckInEligibility?,
            segmentId: SegmentId,
            boardingPassForCurrentPassenger: ObdarioBoardingPass?
        ): Boolean {
            return currentAppUserAsPassenger != null &&
                    checkInEligibility?.isPassengerCheckedIn(
                        currentAppUserAsPassenger, segmentId
                    ) == true &&
                    boardingPassForCurrentPassenger?.hasBoardingBarCode() == true
        }

        /**
         * Looks up the special diet name for the current user on this segment through the
         * services, passing both services and the passenger id into safeLet; the result can be
         * null.
         */
        private fun getSpecialDietMealName(
            segmentId: SegmentId,
            services: ObdarioServices?,
            currentAppUserPassengerId: PassengerId?
        ): String? {
            return safeLet(services, currentAppUserPassengerId) { servicesSafe, passengerIdSafe ->
                servicesSafe.getSpecialDietName(segmentId, passengerIdSafe)
            }
        }

        /**
         * Counts checked-in passengers, or returns null when the count cannot be known.
         */
        private fun getNumberOfCheckedInPassengers(
            checkInEligibility: ObdarioCheckInEligibility?,
            passengers: List<Passenger>,
            flight: Flight,
        ): Int? {
            // A null eligibility gives null. Otherwise each passenger's status is read; if any is
            // null the total is unknown and null is returned, else the true values are counted.
            // Example: [true, false, true] gives 2, and [true, null, false] gives null. An empty
            // passenger list gives 0.
            return checkInEligibility?.run {
                passengers.map { passenger ->
                    isPassengerCheckedIn(passenger.id, flight.segmentId)
                }.let { statuses ->
                    if (statuses.any { it == null }) {
                        null
                    } else {
                        statuses.count { it == true }
                    }
                }
            }
        }

        /**
         * Builds the seat label for the current user on this segment, returning an empty resource
         * whenever the passenger id, the info list or the matching entry is missing.
         */
        private fun getSeatAndType(
            passengerId: PassengerId?,
            segmentId: SegmentId,
            passengerSegmentInfos: List<PassengerSegmentInfo>?,
            isInfant: Boolean
        ): StringResource {
            // Identity comparison with null behaves the same as == null here.
            if (passengerId === null) return EmptyStringResource()
            if (passengerSegmentInfos !== null) {
                passengerSegmentInfos.findPassengerSegmentInfo(
                    segmentId, passengerId
                )?.run {
                    // The infant flag is passed along so the lookup can substitute an infant label
                    // for a seat number.
                    val seatNumberOrInfant = getSeatNumberOrInf(isInfant)
                    val seatType = seat?.displayName
                    val isExitRowSeat = seat?.isExitRowSeat ?: false

                    // Both present gives "number - type", for example "12A - Aisle"; only a number
                    // gives "12A". A missing number gives an empty resource even when a seat type
                    // exists.
                    val seatNumberOrInfantAndType: StringResource = when {
                        seatNumberOrInfant.isNullOrEmpty() || seatType.isNullOrEmpty() -> {
                            if (seatNumberOrInfant.isNullOrEmpty()) {
                                EmptyStringResource()
                            } else {
                                TemplateStringResource(
                                    "%1\$s",
                                    seatNumberOrInfant
                                )
                            }
                        }

                        else -> {
                            TemplateStringResource(
                                "%1\$s - %2\$s",
                                seatNumberOrInfant,
                                seatType
                            )
                        }
                    }
                    // Exit-row seats get the simplified exit-row text appended after a comma,
                    // nesting the previous resource as the first template argument.
                    return if (isExitRowSeat) {
                        TemplateStringResource(
                            "%1\$s, %2\$s",
                            seatNumberOrInfantAndType,
                            AndroidStringResource(R.string.asr_seatmap_seat_type_text_exit_row_simplified)
                        )
                    } else {
                        // Not an exit row, so the label is returned as built.
                        seatNumberOrInfantAndType
                    }
                }
            }
            // Reached when the id is set but there is no info list or no entry for this segment
            // and passenger.
            return EmptyStringResource()
        }

        /**
         * Returns the raw seat number from the matching segment info, or null if any link in the
         * chain is missing; unlike getSeatAndType it has no infant substitution and no formatting.
         */
        private fun getSeatNumber(
            passengerId: PassengerId?,
            segmentId: SegmentId,
            passengerSegmentInfos: List<PassengerSegmentInfo>?,
        ): String? {
            // Without a passenger there is nothing to look up, so null is returned before
            // searching the list.
            if (passengerId === null) return null
            return passengerSegmentInfos?.findPassengerSegmentInfo(
                segmentId, passengerId
            )?.seat?.seatNumber
        }
    }
}
