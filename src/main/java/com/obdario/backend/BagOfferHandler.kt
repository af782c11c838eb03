/*
 * Decides whether a passenger can buy prepaid extra baggage on a flight and builds the JSON used
 * to buy it. Offers come from stored ancillaries for the booking's record locator and are matched
 * to the passenger and segment ids that AncillaryService resolves from the passenger info and
 * flight. Points purchases go through AncillaryService with the BUY_EXTRA_BAG operation.
 */
package com.obdario.backend

import com.obdario.model.ancillary.PrePaidBaggagesItem
import com.obdario.model.booking.BookingSummary
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import org.json.JSONArray
import org.json.JSONObject

object BagOfferHandler {
    enum class OfferStatus {
        NOT_AVAILABLE,
        AVAILABLE,
        PURCHASED
    }

    /**
     * PURCHASED is never returned here. Example: 2 owned plus 1 in progress makes 3, so
     * NOT_AVAILABLE; so does a departure 90 minutes away, which fails the two-hour rule.
     */
    fun getBagOfferStatus(pfi:PassengerFlightInfo, flight: Flight): OfferStatus {
        val bagOffer = getBagOffer(pfi,flight)
        if(bagOffer==null)
            return OfferStatus.NOT_AVAILABLE

        // Null counts are taken as zero.
        val amount = ( bagOffer.numberOfOwned?:0) +(bagOffer.numberOfInProgress?:0)
        val departureDate = flight.departure.estimatedDateTime
        if(bagOffer.offerId != null
            && departureDate != null
            && departureDate.minusHours(2).isAfterNow
            && amount < 3)
            return OfferStatus.AVAILABLE

        return OfferStatus.NOT_AVAILABLE
    }

    /**
     * Search the bag offer of flight's passenger, segment
     */
    fun getBagOffer(pfi:PassengerFlightInfo, flight: Flight): PrePaidBaggagesItem? {
        // Either lookup failing ends the search with null.
        val ancillaries = AncillaryService.getAncillaries(pfi) ?: return null
        val (paxId, segmentIdREf) = ancillaries.getPaxIdAndSegmentId(pfi, flight) ?: return null

        // A null segment list counts as no match, and the first matching offer wins.
        return getBagOffers(pfi)
            ?.firstOrNull { it.passengerIdRef == paxId && it?.segmentIdRefs?.contains(segmentIdREf) ?: false }
    }

    /**
     * Without a summary or a frequent-flyer payload the handler is told false at once and no
     * request is made.
     */
    fun purchaseBagWithPoints(summary: BookingSummary?, bagOffer: PrePaidBaggagesItem, numberOfExtraBag: Int, ffNumber: String, resultHandler: ((Boolean)->Unit)?) {

        val ffNumberJson = AncillaryService.getffnumberPayload(ffNumber)
        val orderPayload = getBagOrdersPayload(bagOffer, numberOfExtraBag)

        if(summary != null && ffNumberJson != null){
            val additionPayload = JSONObject()
            additionPayload.put("paymentFromFrequentFlyerNumber", ffNumberJson)
            additionPayload.put("prePaidBaggageServiceOrders", orderPayload)
            AncillaryService.purchaseAncillary(false, summary.reclocLastnamePair, additionPayload, Operation.BUY_EXTRA_BAG, resultHandler)
        }else
            resultHandler?.invoke(false)
    }

    /**
     * Holds the same orders array as a points purchase, but without the payment field.
     */
    fun buildCheckoutOrderPayload(bagOffer: PrePaidBaggagesItem, orderCount: Int) : JSONObject {
        val purchase = JSONObject()
        purchase.put("prePaidBaggageServiceOrders", getBagOrdersPayload(bagOffer,orderCount))

        return purchase
    }

    /**
     * Get all possible offers from database, or null if there are none.
     */
    private fun getBagOffers(pfi:PassengerFlightInfo): List<PrePaidBaggagesItem>? {
        // A booking without a record locator is looked up under an empty string.
        val data = getBagOffersFromDB(pfi.passenger?.booking?.typedRecloc?.recLoc?: "")

        // An empty list becomes null, so callers test for null only.
        return if(data.isNotEmpty()) data else null
    }

    private fun getBagOffersFromDB(recLoc: String): List<PrePaidBaggagesItem>{
        return AncillaryService.getAncillaries(recLoc)?.extraBags?.filterNotNull()?: emptyList()
    }

    /**
     * Yields a one-element array of the form [{"quantity": n, "offerId": id}]; org.json drops the
     * offerId key when the id is null.
     */
    private fun getBagOrdersPayload( bagOffer: PrePaidBaggagesItem, orderCount: Int) : JSONArray{
        val count = JSONObject()
        count.put("quantity",orderCount)
        count.put("offerId",bagOffer.offerId)

        return JSONArray().put(count)
    }
}
