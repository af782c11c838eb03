/*
 * Builds a one-flight Flight, Bound and passenger and feeds them to FlightViewUiModel.from,
 * varying only the departure time, the check-in state and the boarding-pass bar code. The
 * resulting actionAreaUiModel is expected to be check-in before check-in and the boarding pass
 * once checked in with a bar code. It is a not-accepted pass without a bar code and the
 * destination view once the flight has landed. The check-in case also goes through a real
 * ActionArea bound to a recording Journey, where a tap must call navigateToCheckIn with the flight
 * key and ACCEPT.
 */
package com.obdario.ui.journey

import com.obdario.analytics.models.EcommerceItem
import com.obdario.data.order.model.ObdarioBoardingPassRawData
import com.obdario.data.order.model.ObdarioCheckInTravelerEligibility
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.data.order.model.shared.PassengerCode
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.OrderId
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.ActionAreaUiModel
import com.obdario.ui.journey.model.AdditionalSectionUiModel
import com.obdario.ui.journey.model.FlightInfoWithOffersUiModel
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.journey.model.PurchasedMealsState
import com.obdario.ui.journey.widgets.JourneyViewInterface
import com.obdario.ui.journey.widgets.action_area.ActionArea
import com.obdario.ui.journey.widgets.action_area.ActionAreaButton
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/** The journey screen's flight page: which action its action area offers the app user, and starting check-in. */
@RunWith(RobolectricTestRunner::class)
class JourneyFlightViewMappingTest {

    /**
     * One shared instant used both for the flight times and for the mapper's now argument, so five
     * hours ahead or behind is measured from the same point.
     */
    private val now = OffsetDateTime.now()
    private val segmentId = SegmentId("S1")
    /**
     * Only the names, id, passenger type and order id are set; the last name matches the
     * apiAuthLastName passed to the mapper.
     */
    private val passenger = Passenger(
        accompanyingTravelerId = null, address = null, advancePassengerInformation = null, birthdayRequired = null,
        dateOfBirth = null, email = null, emds = null, etickets = null, firstName = "Ann", firstNameInputDisabled = null,
        frequentFlyerCards = null, gender = null, id = PassengerId("P1"), lastName = "Lee", lastNameInputDisabled = null,
        maxBirthDateInclusive = null, minBirthDateInclusive = null, passengerTypeCode = PassengerCode.ADT,
        phoneNumbers = null, title = null, orderId = OrderId("ABC123"),
    )
    /**
     * Every offer is null, false or NOT_AVAILABLE; the tests look only at the action area.
     */
    private val offers = FlightInfoWithOffersUiModel(
        currentTravelClass = null, currentTravelClassName = null, nextTravelClassStatusSubtitle = null,
        checkedOrHeavyBagOffer = null, carryOnBagOffer = null, classUpgradesForPassengers = null, hasSeatOffer = false,
        seatOffer = null, onboardMenuEnabled = false, mealOfferStatus = MealOfferStatus.NOT_AVAILABLE, mealOffer = null,
        sportOffer = null, petOffer = null, nordicSkyUiModel = null, wifiOffer = null, loungeOffer = null,
        priorityOffer = null,
    )

    /**
     * Arrival is two hours after departure, so a departure five hours back means the flight landed
     * three hours before now.
     */
    private fun flight(departure: OffsetDateTime) = Flight(
        segmentId = segmentId,
        flightKey = OrderFlightKey("ABC123#S1"),
        orderBoundId = "B1",
        arrival = ObdarioTravelEndpoint(departure.plusHours(2), "OSL"),
        departure = ObdarioTravelEndpoint(departure, "HEL"),
        duration = ObdarioDuration(0, 2, 0, 0, 0),
        flightNumber = AirlineCodeAndNumber("AY911"),
    )

    /**
     * The one passenger on segment S1 may use, accept and cancel check-in; only isCheckedIn
     * changes between cases.
     */
    private fun eligibility(isCheckedIn: Boolean) = ObdarioCheckInEligibility(
        flightTravelerEligibility = mapOf(
            segmentId to listOf(
                ObdarioCheckInTravelerEligibility(
                    isAllowedToUseCheckIn = true, isAllowedToAcceptCheckIn = true, isAllowedToUseBoardingPass = true,
                    isCheckedIn = isCheckedIn, travelerIds = listOf(passenger.id),
                )
            )
        ),
        id = "E1", isAllowedToUseCheckIn = true, isAllowedToAcceptCheckIn = true, isApisRequired = false,
        isCarrierConnect = false, isAllowedToCancelCheckIn = true,
    )

    /** The journey screen's side of its flight pages: only the check-in start is recorded. */
    private class Journey : JourneyViewInterface {
        // Each navigateToCheckIn call is appended, so a repeated tap would show up as a second
        // entry.
        val checkIns = mutableListOf<Pair<OrderFlightKey, CheckInOperation>>()
        override fun navigateToCheckIn(flightKey: OrderFlightKey, operation: CheckInOperation) {
            checkIns += flightKey to operation
        }
        // The remaining callbacks do nothing, so a call to any of them leaves no trace for the
        // test to check.
        override fun trackSelectEvent(item: EcommerceItem) = Unit
        override fun trackListViewEvent(items: List<EcommerceItem>) = Unit
        override fun navigateToContactUs() = Unit
        override fun navigateToSeatSelection(flightKey: OrderFlightKey) = Unit
        override fun navigateToTravelClassUpgrade(flightKey: OrderFlightKey, isWaitList: Boolean) = Unit
        override fun navigateToMeals(flightKey: OrderFlightKey, mealMenuState: MenuState) = Unit
        override fun navigateToPurchasedMeal(flightKey: OrderFlightKey, mealMenuState: MenuState) = Unit
        override fun navigateToAncillary(flightKey: OrderFlightKey, ancillaryCategory: AncillaryCategory) = Unit
        override fun navigateToBoardingPass(flightKey: OrderFlightKey) = Unit
        override fun navigateToNordicSky(isFlightEnRoute: Boolean, isWiFiPurchased: Boolean, seat: String, lastName: String) = Unit
        override fun verticalMotionDrag(diffY: Float) = Unit
        override fun navigateToAllowanceAdditionalInformation(additionalSection: AdditionalSectionUiModel) = Unit
        override fun cancelBooking(orderId: OrderId) = Unit
        override fun showBoookingIncludesBottomSheet(bookingIncludesUiModel: BookingIncludesUiModel) = Unit
    }

    /**
     * The bound wraps the single flight with no stops, and the boarding pass holds only the given
     * bar code, where null means a pass without one.
     */
    private fun flightPage(flight: Flight, isCheckedIn: Boolean, barcode: String?): FlightViewUiModel {
        val bound = Bound(
            arrival = flight.arrival, departure = flight.departure, duration = flight.duration, flights = 1,
            id = "B1", itinerary = listOf(flight), operatingAirlineCodes = emptyList(), stops = 0,
            uniqueAirlineNames = emptyList(),
        )
        // Most inputs are null or empty; the flight times, check-in eligibility, boarding pass and
        // now are what vary the action area.
        return FlightViewUiModel.from(
            flight = flight, services = null, aircraftName = "", bound = bound, currentAppUserAsPassenger = passenger,
            boardingPassForCurrentPassenger = ObdarioBoardingPass(rawData = ObdarioBoardingPassRawData(barcodeStream = barcode)),
            passengers = listOf(passenger), passengerSegmentInfo = null, flightInfoWithOffersUiData = offers,
            extraSections = null, purchasedMealsState = PurchasedMealsState(null, false), changeEligibility = null,
            cancelEligibility = null, modifyCheckInToPurchaseSeat = null, lightTicketInfoBoxUiModel = null,
            allowances = null, displayItemsForSegment = null, isA350Aircraft = false,
            checkInEligibility = eligibility(isCheckedIn), apiAuthLastName = "Lee", now = now, locations = emptyMap(),
        )
    }

    /**
     * Shortcut for the cases that compare only the action-area model.
     */
    private fun actionArea(flight: Flight, isCheckedIn: Boolean, barcode: String?) =
        flightPage(flight, isCheckedIn, barcode).actionAreaUiModel

    @Test
    fun theActionAreaOffersCheckInThenTheBoardingPassAndTheDestinationOnceLanded() {
        val upcoming = flight(now.plusHours(5))

        // Before check-in the action area's button starts check-in for this flight.
        val journey = Journey()
        val area = ActionArea(RuntimeEnvironment.getApplication(), journey)
        area.updateWithJourney(flightPage(upcoming, isCheckedIn = false, barcode = null))
        // The clock is moved forward before the tap, as in the click tests here, so the tap is not
        // taken as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        (area.newContentView as ActionAreaButton).binding.actionAreaButtonIcon.performClick()
        // The single recorded pair shows one tap reached the journey, with this flight's key and
        // the ACCEPT operation.
        assertEquals(listOf(upcoming.flightKey to CheckInOperation.ACCEPT), journey.checkIns)

        // A checked-in passenger holding a bar code gets the boarding-pass model keyed by the same
        // flight key.
        assertEquals(ActionAreaUiModel.BoardingPass(upcoming.flightKey), actionArea(upcoming, isCheckedIn = true, barcode = "M1LEE/ANN"))
        // Checked in, but the pass has no bar code: the app user is told to get one at the airport.
        assertTrue(actionArea(upcoming, isCheckedIn = true, barcode = null) is ActionAreaUiModel.BoardingPassNotAccepted)

        // Arrival was three hours before now, so the destination view is expected even with a
        // checked-in passenger and a valid bar code.
        val landed = flight(now.minusHours(5))
        assertTrue(actionArea(landed, isCheckedIn = true, barcode = "M1LEE/ANN") is ActionAreaUiModel.DestinationView)
    }
}
