/*
 * Runs SeatBookingPollingCondition against orders stored through JourneyTestApp. Polling goes on
 * while the stored order lacks a bought seat number. It stops once the order holds that seat, or
 * when no order is stored under the id.
 */
package com.obdario.data.order.remote.polling

import com.obdario.domain.order.model.OrderId
import com.obdario.ui.journey.JourneyTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeatBookingPollingConditionTest {

    /**
     * The app is started before and stopped after each test, so an order stored here does not
     * reach other tests.
     */
    @Before
    fun startApp() = JourneyTestApp.start { null }

    @After
    fun stopApp() = JourneyTestApp.stop()

    @Test
    fun pollingGoesOnUntilTheStoredOrderHoldsEveryBoughtSeat() = runBlocking {
        val condition = SeatBookingPollingCondition(OrderId("ORDER2"), listOf("12A"))

        JourneyTestApp.storeOrder(JourneyTestApp.order("ORDER2", JourneyTestApp.includedSeat("3C")))
        // The stored order holds seat 3C, not the bought 12A, so the condition keeps polling.
        assertTrue(condition.shouldContinuePolling())

        JourneyTestApp.storeOrder(JourneyTestApp.order("ORDER2", JourneyTestApp.includedSeat("12A")))
        // Storing the order again with 12A replaces the earlier one, and every bought seat is now
        // present.
        assertFalse(condition.shouldContinuePolling())

        // An order that is not stored stops the polling rather than retrying for ever.
        assertFalse(SeatBookingPollingCondition(OrderId("NONE"), listOf("12A")).shouldContinuePolling())
    }
}
