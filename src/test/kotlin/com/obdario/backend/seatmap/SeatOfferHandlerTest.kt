/*
 * Tests how SeatOfferHandler picks a passenger's seat offer for a flight out of several offer
 * categories. One flight on segment SEG1 is the target, and seat() builds service items that
 * differ only in segment, variant or service flag. The expected match takes only the seat
 * category, the flight's segment, the plain "seat" variant and service items, with the lowest
 * price chosen by both segment and passenger.
 */
package com.obdario.backend.seatmap

import com.obdario.data.offers.model.LowestPrice
import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.journey.offers.model.ObdarioAmount
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.Flight
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SeatOfferHandlerTest {

    /**
     * Arrival and departure share one endpoint, so the offers differ from the flight only in
     * segment id.
     */
    private val endpoint = ObdarioTravelEndpoint(OffsetDateTime.parse("2026-12-20T10:00:00Z"), "HEL")
    private val flight = Flight(
        segmentId = SegmentId("SEG1"), flightKey = OrderFlightKey("ORDER^SEG1"), orderBoundId = "BOUND1",
        arrival = endpoint, departure = endpoint, duration = ObdarioDuration(0, 1, 0, 3_600_000, 60),
        flightNumber = AirlineCodeAndNumber("AY123")
    )

    /**
     * With the defaults, every item is a 25 EUR seat service for PAX1 in subcategory "seat".
     */
    private fun seat(segmentId: String, variant: String = "seat", isService: Boolean = true) = MobileGetOffersServiceItem(
        id = "offer-$segmentId", segmentId = segmentId, passengerId = "PAX1", maxNumberItems = 1, minNumberItems = 0,
        totalPrice = ObdarioAmount(25.0, "EUR"), variant = variant, isService = isService, subCategory = "seat"
    )

    private val cheapest = LowestPrice("SEG1", "PAX1", ObdarioAmount(15.0, "EUR"))

    @Test
    fun seatOfferOfTheFlightCarriesThePassengersLowestPrice() {
        // Bag holds a matching SEG1 item, and seat lists OTHER, an upgrade and the plain seat, in
        // that order. Expecting the plain seat shows that category, segment and variant all
        // filter. PAX2's 5 EUR price comes first, so expecting the 15 EUR one shows the match goes
        // by passenger, not by lowest amount.
        val offers = listOf(
            MobileGetOffersCategory("bag", services = listOf(seat("SEG1"))),
            MobileGetOffersCategory("seat", services = listOf(seat("OTHER"), seat("SEG1", variant = "upgrade"), seat("SEG1")),
                lowestPrice = listOf(LowestPrice("SEG1", "PAX2", ObdarioAmount(5.0, "EUR")), cheapest))
        )
        val handler = SeatOfferHandler.getInstance()

        val offer = handler.getSeatOfferNew(offers, flight, "PAX1")

        assertEquals("SEG1", offer?.segmentId)
        assertEquals("seat", offer?.variant)
        assertEquals(cheapest, offer?.lowestPrice)
        // hasSeatOffer takes no passenger, only the categories and the flight.
        assertTrue(handler.hasSeatOffer(offers, flight))
    }

    @Test
    fun noSeatOfferForAnotherSegmentOrANonServiceItem() {
        // The SEG1 item is excluded only by isService = false.
        val offers = listOf(MobileGetOffersCategory("seat", services = listOf(seat("OTHER"), seat("SEG1", isService = false))))
        val handler = SeatOfferHandler.getInstance()

        assertNull(handler.getSeatOfferNew(offers, flight, "PAX1"))
        // With items only for another segment, the flight has no seat offer.
        assertFalse(handler.hasSeatOffer(listOf(MobileGetOffersCategory("seat", services = listOf(seat("OTHER")))), flight))
    }
}
