/*
 * Checks that UpcomingJourneysUiModel.create merges the bounds of several order previews into one
 * trip list sorted by departure. It shows four trips while collapsed and offers an expand button
 * only when more exist.
 */
package com.obdario.ui.myjourneys

import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.data.orderpreview.model.OrderPreview
import com.obdario.data.orderpreview.model.shared.TravelEndpoint
import com.obdario.domain.order.model.OrderId
import com.obdario.ui.myjourneys.model.UpcomingJourneysUiModel
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The my-journeys list: the trips of all orders, soonest first, four until the list is opened. */
class MyJourneysListTest {

    private val start = OffsetDateTime.parse("2030-01-01T10:00:00+02:00")

    private fun endpoint(city: String, at: OffsetDateTime) =
        TravelEndpoint(city, city, city, "FI", at, null, null, null, "AIRPORT")

    /**
     * Makes one bound per day offset. It leaves from DEPn at start plus that many days and arrives
     * at ARRn two hours later.
     */
    private fun order(id: String, vararg days: Long) = OrderPreview(
        bounds = days.map { day ->
            BoundPreviewInternal(endpoint("ARR$day", start.plusDays(day).plusHours(2)), endpoint("DEP$day", start.plusDays(day)), null, OrderId(id))
        },
        hash = null, id = OrderId(id), lastName = "DOE", numberOfTravelers = 1,
    )

    @Test
    fun tripsOfAllOrdersAreListedSoonestFirstAndFoldToFour() {
        // Days 5, 1, 3 and 2, 4 make five trips across two orders.
        val list = UpcomingJourneysUiModel.create(listOf(order("AAA111", 5, 1, 3), order("BBB222", 2, 4)))

        val collapsed = list.getJourneysToShow()
        // Trips are sorted by departure across orders, and day 5 is folded away.
        assertEquals(listOf("DEP1", "DEP2", "DEP3", "DEP4"), collapsed.map { it.departureCityName })
        assertTrue(list.shouldShowExpandButton())
        // Five trips minus the four shown leaves one hidden.
        assertEquals(1, list.collapsedTripsAmount)
        assertEquals(5, list.copy(isExpanded = true).getJourneysToShow().size)

        assertTrue(UpcomingJourneysUiModel.create(emptyList()).hasNoTrips())
        // A single trip fits, so no expand button is shown.
        assertFalse(UpcomingJourneysUiModel.create(listOf(order("CCC333", 1))).shouldShowExpandButton())
    }
}
