/*
 * Checks two pieces of the included-in-booking tab without Android. The first is MyBooking's
 * lookup of a category by segment id and ancillary type. The second is
 * OfferOrAllowanceUiModelMapper turning one passenger's offers and allowances for a category into
 * display rows priced from a from-price.
 */
package com.obdario.ui.journey.newflightview

import com.obdario.R
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.remote.model.MyBooking
import com.obdario.data.order.remote.model.MyBookingAllowance
import com.obdario.data.order.remote.model.MyBookingBound
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.data.order.remote.model.MyBookingOffer
import com.obdario.data.order.remote.model.MyBookingPassenger
import com.obdario.data.order.remote.model.MyBookingPrice
import com.obdario.data.order.remote.model.MyBookingSegment
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.newflightview.mybound.mappers.OfferOrAllowanceUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The "included in booking" tab: a flight's category lookup and the rows each passenger gets. */
class MyBookingMappingTest {

    /**
     * Sets only the category's type; its other fields take the constructor's defaults.
     */
    private fun category(type: AncillaryCategory) = MyBookingCategory(category = type)

    @Test
    fun categoryIsFoundBySegmentIdAndType() {
        val meal = category(AncillaryCategory.MEAL)
        val myBooking = MyBooking(
            title = "",
            bounds = listOf(
                MyBookingBound("b1", listOf(MyBookingSegment("s1", "HEL-OSL", listOf(category(AncillaryCategory.SEAT))))),
                MyBookingBound("b2", listOf(MyBookingSegment("s2", "OSL-HEL", listOf(meal)))),
            )
        )

        // The lookup matches on both segment id and type, across bounds; s2 lives in the second
        // bound.
        assertEquals(meal, myBooking.getCategoryBySegmentAndType(SegmentId("s2"), AncillaryCategory.MEAL))
        // s1 exists but holds only a SEAT category, so matching the segment alone returns null.
        assertNull(myBooking.getCategoryBySegmentAndType(SegmentId("s1"), AncillaryCategory.MEAL))
    }

    @Test
    fun allowancesComeBeforeTheOfferAndTakeTheAppsTexts() {
        val subtitle = AndroidStringResource(R.string.my_booking_travel_class_upgrade_on_waitlist_text)
        val passenger = MyBookingPassenger(
            passengerId = "p1",
            firstName = "Ann",
            lastName = "Lee",
            offers = listOf(MyBookingOffer(variant = "CBAG")),
            allowances = listOf(
                MyBookingAllowance(isBottomText = false, subtitleResource = subtitle),
                MyBookingAllowance(displayName = "shown under the passenger", isBottomText = true),
            ),
        )
        // Amounts are strings: "25.50" EUR in money and "3000" AVIOS in points.
        val fromPrice = MyBookingPrice(money = ObdarioAmount("25.50", "EUR"), originalPrice = null, points = ObdarioAmount("3000", "AVIOS"))

        val items = OfferOrAllowanceUiModelMapper().getDisplayItems(passenger, AncillaryCategory.BAGGAGE, fromPrice)

        // Three inputs give two rows, because the bottom-text allowance is not among them.
        assertEquals(2, items.size)
        // The allowance keeps the Android string resource it was given as its subtitle.
        assertEquals(subtitle, (items[0] as BookingAncillary.Allowance).subtitle)
        val offer = items[1] as BookingAncillary.Offer
        // The price is parsed from its strings: "25.50" becomes exactly 25.5, and "3000" becomes
        // the number 3000.
        assertEquals(25.5, offer.price!!.money, 0.0)
        assertEquals("EUR", offer.price!!.currency)
        assertEquals(3000, offer.price!!.points)
    }
}
