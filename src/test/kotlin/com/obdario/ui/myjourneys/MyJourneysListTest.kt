/*
 * Checks the upcoming-journeys list model and the offer carousel adapters under Robolectric. One
 * test builds UpcomingJourneysUiModel from order previews made by order() and checks ordering,
 * folding and the empty case. The others drive OfferListAdapter and its older counterpart side by
 * side through the same offer models, either binding a holder by hand or laying out a horizontal
 * RecyclerView with carousel(). In the carousel tests each adapter gets updateOffers before
 * carousel(), so the first layout already has rows; a later updateOffers is followed by layOut()
 * only where the new rows are meant to be seen.
 */
package com.obdario.ui.myjourneys

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.data.orderpreview.model.OrderPreview
import com.obdario.data.orderpreview.model.shared.TravelEndpoint
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.widgets.OfferType
import com.obdario.ui.myjourneys.model.UpcomingJourneysUiModel
import com.obdario.ui.myjourneys.widgets.upcomingbound.OfferListAdapter
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToProfile
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundOfferUiModel
import com.obdario.ui.myjourneys.widgets.upcoming_bound.OfferListAdapter as OlderOfferListAdapter
import com.obdario.ui.myjourneys.widgets.upcoming_bound.model.UpcomingBoundOfferUiModel as OlderOfferUiModel
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The my-journeys list: the trips of all orders, soonest first, four until the list is opened; and its offer cards. */
@RunWith(RobolectricTestRunner::class)
class MyJourneysListTest {

    /**
     * Base time of every bound: each bound of order() departs at start plus its day number and
     * arrives two hours later, so bounds sort by their day number.
     */
    private val start = OffsetDateTime.parse("2030-01-01T10:00:00+02:00")

    /**
     * The city goes into the first three fields, so a departure reads back as DEP<day> whichever
     * of them departureCityName comes from.
     */
    private fun endpoint(city: String, at: OffsetDateTime) =
        TravelEndpoint(city, city, city, "FI", at, null, null, null, "AIRPORT")

    /**
     * Makes one bound per day argument, in the order given; the arrival endpoint is
     * BoundPreviewInternal's first argument and the departure its second, and every bound carries
     * the order's id.
     */
    private fun order(id: String, vararg days: Long) = OrderPreview(
        bounds = days.map { day ->
            BoundPreviewInternal(endpoint("ARR$day", start.plusDays(day).plusHours(2)), endpoint("DEP$day", start.plusDays(day)), null, OrderId(id))
        },
        hash = null, id = OrderId(id), lastName = "DOE", numberOfTravelers = 1,
    )

    @Test
    fun tripsOfAllOrdersAreListedSoonestFirstAndFoldToFour() {
        // Five trips, on days 5, 1, 3 and 2, 4, spread over two orders and each given out of day
        // order, so the expected order needs sorting across orders and not just within each.
        val list = UpcomingJourneysUiModel.create(listOf(order("AAA111", 5, 1, 3), order("BBB222", 2, 4)))

        val collapsed = list.getJourneysToShow()
        // The collapsed list keeps the four soonest, DEP1 to DEP4; DEP5 is the one folded away.
        assertEquals(listOf("DEP1", "DEP2", "DEP3", "DEP4"), collapsed.map { it.departureCityName })
        assertTrue(list.shouldShowExpandButton())
        // Five trips minus four shown leaves one folded trip.
        assertEquals(1, list.collapsedTripsAmount)
        // Expanding through copy shows all five.
        assertEquals(5, list.copy(isExpanded = true).getJourneysToShow().size)

        // No orders means no trips; one order with a single trip has nothing to fold, so no expand
        // button.
        assertTrue(UpcomingJourneysUiModel.create(emptyList()).hasNoTrips())
        assertFalse(UpcomingJourneysUiModel.create(listOf(order("CCC333", 1))).shouldShowExpandButton())
    }

    @Test
    fun aReusedOfferRowShowsThePriceOfItsNextOffer() {
        // Only the second argument, the price, varies; null gives an offer without one.
        fun offer(price: String?) = StaticStringResource("Extra bag").let {
            UpcomingBoundOfferUiModel(it, price?.let { p -> StaticStringResource(p) }, it, it, it, AndroidImageResource(R.drawable.obdario_preorder_meal), OfferType.EXTRA_BAG, NavigateToProfile)
        }
        val adapter = OfferListAdapter {}
        // The holder is made once, with a parent that has a layout manager, and is then bound
        // twice to stand for a recycled row.
        val holder = adapter.onCreateViewHolder(RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }, 0)
        adapter.updateOffers(listOf(offer(null), offer("€ 35.00")))
        // Binding position 0, which has no price, before position 1, which has one, checks that
        // what the first bind set on the row does not carry over to the second.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.offerDescription).visibility)
    }

    /**
     * An offer with every text set, a price included.
     */
    private fun offer() = StaticStringResource("Extra bag").let {
        UpcomingBoundOfferUiModel(it, it, it, it, it, AndroidImageResource(R.drawable.obdario_preorder_meal), OfferType.EXTRA_BAG, NavigateToProfile)
    }

    /**
     * The same offer for the older adapter, which takes the NavigateToProfile of the older
     * flight_action package.
     */
    private fun olderOffer() = StaticStringResource("Extra bag").let {
        OlderOfferUiModel(it, it, it, it, it, AndroidImageResource(R.drawable.obdario_preorder_meal), OfferType.EXTRA_BAG,
            com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToProfile)
    }

    /** A carousel of offers on a 1080 px wide screen, laid out as the next frame would. */
    private fun carousel(adapter: RecyclerView.Adapter<*>) = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        // Horizontal and not reversed, as a carousel.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = adapter
        // Laid out at once, so getChildAt(0) has a row without waiting for a frame.
        layOut()
    }

    /**
     * Measures exactly to 1080 by 1920 px and lays out in those bounds; calling it again after
     * updateOffers lets the RecyclerView rebind and resize its rows.
     */
    private fun RecyclerView.layOut() {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aTapOnAnOfferRightAfterTheOffersAreUpdatedDoesNotCrash() {
        // Both adapters report into one list, so a tap delivered by either fails the test.
        val tapped = mutableListOf<Any>()
        val adapter = OfferListAdapter { tapped += it }
        val older = OlderOfferListAdapter { tapped += it }
        adapter.updateOffers(listOf(offer(), offer()))
        older.updateOffers(listOf(olderOffer(), olderOffer()))
        // Takes the first row of each carousel while it shows two offers.
        val rows = listOf(carousel(adapter).getChildAt(0), carousel(older).getChildAt(0))
        // The lists grow to three and no layout follows, so the captured rows are clicked while
        // the adapters' data has changed under them.
        adapter.updateOffers(listOf(offer(), offer(), offer()))
        older.updateOffers(listOf(olderOffer(), olderOffer(), olderOffer()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the tap debounce
        // Clicking each stale row must neither throw nor call back.
        rows.forEach { it.performClick() }
        assertEquals(emptyList<Any>(), tapped)
    }

    @Test
    fun aLoneOfferRowReusedInALongerListIsACardAgain() {
        val adapter = OfferListAdapter {}
        val older = OlderOfferListAdapter {}
        // With a single offer the lone row spans the carousel, which the first width assertion
        // checks as MATCH_PARENT.
        adapter.updateOffers(listOf(offer()))
        older.updateOffers(listOf(olderOffer()))
        val list = carousel(adapter)
        val olderList = carousel(older)
        // The width a freshly made row has before any binding, used as the card width for both
        // adapters.
        val cardWidth = adapter.onCreateViewHolder(list, 0).itemView.layoutParams.width
        assertEquals(RecyclerView.LayoutParams.MATCH_PARENT, list.getChildAt(0).layoutParams.width)
        adapter.updateOffers(listOf(offer(), offer(), offer()))
        older.updateOffers(listOf(olderOffer(), olderOffer(), olderOffer()))
        // Relayout after the update, so the existing first row is rebound for a three-offer list
        // and must go back to card width rather than keep MATCH_PARENT.
        list.layOut()
        olderList.layOut()
        assertEquals(cardWidth, list.getChildAt(0).layoutParams.width)
        assertEquals(cardWidth, olderList.getChildAt(0).layoutParams.width)
    }
}
