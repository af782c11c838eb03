/*
 * Tests three things in check-in. First, CheckInStepsUiModel.from: which steps are enabled and
 * when the continue button is enabled, given the set of completed step types. Second,
 * ExitRowSeatConfirmationFinder, which picks the next exit-row passenger to ask from a seat review
 * and the answers collected so far. Third, two view checks: a recycled step row is rebound, and
 * the flight seat list is updated after it has been laid out. One flight, S1, and its flight key
 * are shared by the step model and the seat review fixtures.
 */
package com.obdario.ui.checkin

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.Flight
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.CheckInStepType.DANGEROUS_GOODS
import com.obdario.ui.checkin.model.CheckInStepType.SELECT_PASSENGERS
import com.obdario.ui.checkin.model.CheckInStepType.SELECT_SEAT
import com.obdario.ui.checkin.model.CheckInStepsUiModel
import com.obdario.ui.checkin.model.ExitRowSeatAcceptance
import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel
import com.obdario.ui.checkin.widgets.checkin_steps.CheckInStepsAdapter
import com.obdario.ui.checkin.widgets.seats.FlightPassengerSeatDetails
import com.obdario.ui.checkin.widgets.seats.FlightSeatListAdapter
import com.obdario.ui.checkin.widgets.seats.FlightSeatsCheckInUiModel
import com.obdario.ui.checkin.widgets.seats.SeatMapFragmentNavigationArgs
import java.time.Instant
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The check-in screen's steps and the exit-row seat questions of its seat step. */
@RunWith(RobolectricTestRunner::class)
class CheckInStepsTest {

    /**
     * Built straight from a string and shared by the flight and by every set of seat-map
     * navigation args below.
     */
    private val flightKey = OrderFlightKey("ABC123#S1")
    private val departure = OffsetDateTime.parse("2026-12-20T10:00:00+02:00")
    /**
     * The arrival is derived as two hours after departure, so the two endpoints stay consistent.
     */
    private val flight = Flight(
        segmentId = SegmentId("S1"),
        flightKey = flightKey,
        orderBoundId = "B1",
        arrival = ObdarioTravelEndpoint(departure.plusHours(2), "OSL"),
        departure = ObdarioTravelEndpoint(departure, "HEL"),
        duration = ObdarioDuration(0, 2, 0, 0, 0),
        flightNumber = AirlineCodeAndNumber("AY911"),
    )

    /**
     * Every listed step type maps to true, and unlisted types are simply absent from the statuses.
     * All other inputs are empty or false, so only the completed steps and isLoading vary between
     * calls.
     */
    private fun steps(vararg done: com.obdario.ui.checkin.model.CheckInStepType, isLoading: Boolean = false) =
        CheckInStepsUiModel.from(
            statuses = done.associateWith { true },
            checkInPassengers = emptyList(),
            flightSeats = emptyList(),
            isShowExitRowConfirmationOnSeatReview = false,
            isLoading = isLoading,
            flights = listOf(flight),
            operation = CheckInOperation.ACCEPT,
            locations = emptyMap(),
        )

    @Test
    fun stepsOpenInTurnAndCheckInNeedsThemAll() {
        val start = steps()
        // With nothing done, only the first of the three steps is enabled.
        assertEquals(listOf(true, false, false), start.steps.map { it.isEnabled })
        assertFalse(start.isContinueButtonEnabled)

        val seatsOpen = steps(SELECT_PASSENGERS, DANGEROUS_GOODS)
        // Once passengers and dangerous goods are done, the seat step opens too. Continue stays
        // off because the seat step is not done yet.
        assertEquals(listOf(true, true, true), seatsOpen.steps.map { it.isEnabled })
        assertFalse(seatsOpen.isContinueButtonEnabled)

        assertTrue(steps(SELECT_PASSENGERS, DANGEROUS_GOODS, SELECT_SEAT).isContinueButtonEnabled)
        // Loading disables continue even when every step is done.
        assertFalse(steps(SELECT_PASSENGERS, DANGEROUS_GOODS, SELECT_SEAT, isLoading = true).isContinueButtonEnabled)
    }

    @Test
    fun eachExitRowPassengerIsAskedOnce() {
        // Only the exit-row flag varies between passengers. The name, hash and id all reuse the
        // given id, and each passenger has the same confirmed seat number.
        fun passenger(id: String, isExitSeat: Boolean) = FlightPassengerSeatDetails(
            passengerName = id, infoText = null, seatNumber = null, seatPrice = null,
            passengerSeatConfirmHash = id, passengerId = PassengerId(id),
            shouldAskExitRowConfirmation = isExitSeat, confirmedSeatNumber = "12A",
        )
        // One flight whose passengers P1 and P3 sit in exit rows and P2 does not.
        val seatReview = CheckInFlowSeatReviewUiModel(
            flights = listOf(
                FlightSeatsCheckInUiModel(
                    SegmentId("S1"), "HEL - OSL",
                    listOf(passenger("P1", true), passenger("P2", false), passenger("P3", true)),
                    SeatMapFragmentNavigationArgs(flightKey, emptyList()),
                )
            ),
            totalPrice = null, closeButtonText = null, isCancelSeatsButtonVisible = false,
            bookingUpdatedAt = Instant.EPOCH,
        )

        // With no answers yet, P1 comes first. The remaining count of 2 covers both P1 and P3, so
        // it includes the passenger being asked.
        val first = ExitRowSeatConfirmationFinder()(seatReview, emptyList())!!
        assertEquals(PassengerId("P1"), first.passengerId)
        assertEquals(2, first.passengerLeftToAskConfirmation)

        // Once P1 has accepted, P2 is skipped because it has no exit seat, and P3 is next.
        val second = ExitRowSeatConfirmationFinder()(seatReview, listOf(ExitRowSeatAcceptance(PassengerId("P1"), true)))!!
        assertEquals(PassengerId("P3"), second.passengerId)

        // P3's refusal still counts as an answer, so no one is left to ask and the finder gives
        // null.
        assertNull(
            ExitRowSeatConfirmationFinder()(
                seatReview,
                listOf(ExitRowSeatAcceptance(PassengerId("P1"), true), ExitRowSeatAcceptance(PassengerId("P3"), false)),
            )
        )
    }

    private fun activity(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // The theme is set before setup() runs onCreate, so views inflated later resolve the app's
        // theme attributes.
        return Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(app.applicationInfo.theme) }.setup().get()
    }

    @Test
    fun aRowReusedForAStepNotDoneShowsStartAgain() {
        // The parent only supplies layout params for inflation. The click listener does nothing.
        val holder = CheckInStepsAdapter {}.onCreateViewHolder(FrameLayout(activity()), 0)
        // Destructuring takes the first two steps: the passenger step, which is done, and the step
        // after it, which is not.
        val (done, open) = steps(SELECT_PASSENGERS).steps

        holder.bind(done)
        // Rebinding the same holder imitates a recycled row. The open step must not keep the
        // button text left over from the done step.
        holder.bind(open)

        assertEquals("Start", holder.itemView.findViewById<TextView>(R.id.actionButton).text.toString())
    }

    @Test
    fun theSeatReviewShowsTheFlightsThatComeAfterItIsLaidOut() {
        val activity = activity()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter starts with no flights and a no-op listener.
            adapter = FlightSeatListAdapter(emptyList()) {}
        }
        activity.setContentView(list)
        // The first layout pass runs on the empty list before any data arrives.
        shadowOf(Looper.getMainLooper()).idle()

        (list.adapter as FlightSeatListAdapter).updateData(
            listOf(FlightSeatsCheckInUiModel(SegmentId("S1"), "HEL - OSL", emptyList(), SeatMapFragmentNavigationArgs(flightKey, emptyList())))
        )
        // The looper runs the layout that updateData requested.
        shadowOf(Looper.getMainLooper()).idle()

        // childCount counts only laid-out rows, so 1 means the single flight was actually laid out
        // after the update.
        assertEquals(1, list.childCount)
    }
}
