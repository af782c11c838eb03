/*
 * Checks how the seat payload builder works with the shopping cart. Cancelling the unpaid seats of
 * the given segments must leave alone any seat that is held by a cart item, and a cart item must
 * map a generic economy middle seat to a center seat. The fixtures describe one unpaid seat
 * service with one bound. That bound holds segment A, with P1 in 12A and P2 in 12B, and segment B,
 * with P2 in 3C. Cart items are built from segment A's passengers against flightA. Robolectric
 * supplies the Android application that Koin's androidContext needs before each test.
 */
package com.obdario.domain.cart

import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.cart.model.ShoppingCartItemPayload
import com.obdario.data.order.model.ObdarioPassengerServiceItem
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServiceBoundItem
import com.obdario.data.order.model.ObdarioServiceItem
import com.obdario.data.order.model.ObdarioServiceSegmentItem
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.data.order.model.shared.SeatType
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.model.seatmap.SeatMapSeat
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SeatPayloadBuilderTest {

    /**
     * Departure is 08:00 UTC and arrival is 10:00 UTC. They are two hours apart even though the
     * local clocks show only one hour.
     */
    private val departure = ObdarioTravelEndpoint(OffsetDateTime.parse("2026-12-20T10:00:00+02:00"), "HEL")
    private val arrival = ObdarioTravelEndpoint(OffsetDateTime.parse("2026-12-20T11:00:00+01:00"), "ARN")
    /**
     * The one price is shared by every seat, segment and bound, so no assertion here depends on
     * amounts.
     */
    private val price = ObdarioAmount("25.00", "EUR")
    private val orderId = OrderId("ABC123")

    /**
     * The id is derived from the seat number, so each seat's id differs. Every seat gets the same
     * variant and characteristics, and the first test expects such a seat to come out as an exit
     * seat.
     */
    private fun seat(number: String) = ObdarioPassengerServiceSelectionItem(
        id = "seat-$number", seatNumber = number, variant = "STANDARD", characteristics = listOf("E"), totalPrice = price,
    )

    /**
     * Each pair is a passenger id followed by a seat number and becomes one passenger with one
     * seat, so quantity equals the number of pairs.
     */
    private fun segment(id: String, vararg seats: Pair<String, String>) = ObdarioServiceSegmentItem(
        arrival = arrival, departure = departure, id = SegmentId(id), quantity = seats.size, totalPrice = price,
        passengers = seats.map { (passenger, number) -> ObdarioPassengerServiceItem(id = passenger, services = listOf(seat(number))) },
    )

    /**
     * Kept as a field because cartItemOf and the middle-seat test read its passengers.
     */
    private val segmentA = segment("A", "P1" to "12A", "P2" to "12B")
    /**
     * Only the unpaid list is filled. Its quantity of 3 matches the three seats across segments A
     * and B: 12A, 12B and 3C.
     */
    private val services = ObdarioServices(
        unpaid = listOf(
            ObdarioServiceItem(
                bounds = listOf(ObdarioServiceBoundItem(id = "bound", segments = listOf(segmentA, segment("B", "P2" to "3C")), totalPrice = price)),
                category = AncillaryCategory.SEAT, quantity = 3, title = "Seats",
            )
        )
    )

    /**
     * segmentId "A" and orderBoundId "bound" match the ids in services, which ties cart items
     * built with this flight to segment A of that bound.
     */
    private val flightA = Flight(
        segmentId = SegmentId("A"),
        flightKey = OrderFlightKey.from(orderId.value, departure.dateTime, "HEL"),
        orderBoundId = "bound",
        arrival = arrival,
        departure = departure,
        duration = ObdarioDuration(0, 2, 0, 0, 0),
        flightNumber = AirlineCodeAndNumber("AY0641"),
    )

    /**
     * Only P1 and P2 exist in segment A. Any other id makes first throw NoSuchElementException.
     * The passenger's single seat becomes the cart item.
     */
    private fun cartItemOf(passengerId: String): ShoppingCartItem {
        val passenger = segmentA.passengers.first { it.id == passengerId }
        return ShoppingCartItem.from(segmentA, passenger, passenger.services.first(), flightA)
    }

    /**
     * Records whether this test class started Koin, so teardown stops only a Koin it started
     * itself.
     */
    private var startedKoin = false

    @Before
    fun startKoinWithContext() {
        // LanguageRepository reads the language through the Koin context.
        if (GlobalContext.getOrNull() == null) {
            startKoin { androidContext(RuntimeEnvironment.getApplication()) }
            startedKoin = true
        }
    }

    @After
    fun stopKoinIfStarted() {
        // A Koin that was already running before the test is left untouched.
        if (startedKoin) stopKoin()
    }

    @Test
    fun cancelsTheUnpaidSeatsOfTheGivenFlightsButThoseKeptInTheCart() {
        // The cart holds P1's 12A, and only segment A is asked for, so B's 3C is out of scope.
        // That leaves P2's 12B as the one seat to cancel. The !! turns a null result into a test
        // failure.
        val request = SeatPayloadBuilder().buildCancelSeatsPayload(listOf(cartItemOf("P1")), listOf(SegmentId("A")), orderId, services)!!

        assertEquals(orderId, request.orderId)
        // single() also asserts that segment B produced no category of its own.
        val category = request.mobileCategoryItems.single()
        assertEquals("A", category.segmentId)
        val cancelled = category.serviceSelectionItems.single()
        assertEquals(PassengerId("P2"), cancelled.passengerId)
        // The test expects a cancellation to be sent as a selection with quantity 0.
        assertEquals(0, cancelled.quantity)
        assertEquals("12B", cancelled.seatNumber)
        assertEquals(true, cancelled.isExitSeat)
    }

    @Test
    fun nothingToCancelWhenEveryUnpaidSeatIsInTheCart() {
        // Both of segment A's unpaid seats are in the cart, so nothing remains to cancel.
        val cart = listOf(cartItemOf("P1"), cartItemOf("P2"))

        // The builder is expected to return null in this case rather than a request with no
        // categories.
        assertNull(SeatPayloadBuilder().buildCancelSeatsPayload(cart, listOf(SegmentId("A")), orderId, services))
    }

    @Test
    fun aGenericMiddleSeatOfTheOrderIsACenterSeat() {
        val passenger = segmentA.passengers.first()
        // A data-class copy of P1's seat that differs only in seatType.
        val middle = passenger.services.first().copy(seatType = SeatType.GENERIC_ECONOMY_MIDDLE)
        // The cast throws ClassCastException, and the test fails, if the payload is not seat
        // details.
        val payload = ShoppingCartItem.from(segmentA, passenger, middle, flightA).payload as ShoppingCartItemPayload.SeatDetails

        assertEquals(SeatMapSeat.Type.STANDARD_CENTER, payload.seatType)
    }
}
