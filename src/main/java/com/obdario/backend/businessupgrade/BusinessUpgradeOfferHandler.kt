/*
 * Looks up the business upgrade offer for a passenger's flight and builds the order payload used
 * to buy it with points or vouchers. Every public path goes through the same private lookup, which
 * takes the passenger's ancillaries from AncillaryService and matches an offer to the flight's
 * segment id. The purchase path builds the payload first, then sends it with the booking's
 * recloc/lastname pair to AncillaryService.
 */
package com.obdario.backend.businessupgrade

import com.obdario.backend.AncillaryService
import com.obdario.backend.Operation
import com.obdario.extensions.flightsPayload
import com.obdario.extensions.paymentPayload
import com.obdario.model.BusinessUpgradeStatus
import com.obdario.model.ancillary.BusinessUpgradeOfferItem
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.repository.BookingRepository
import com.obdario.service.PassengerFlightInfoService
import com.obdario.widget.payment.PaymentMethod
import org.json.JSONArray
import org.json.JSONObject

class BusinessUpgradeOfferHandler(val bookingRepository: BookingRepository) {

    /**
     * A missing offer and an expired offer both return null, so callers cannot tell the two apart.
     */
    fun getAvailableBusinessUpgradeOffer(pfi: PassengerFlightInfo, flight: Flight): BusinessUpgradeOfferItem? {
        val offer = getBusinessUpgradeOffer(pfi, flight)
        return offer?.let {
            if (!it.expired) offer
            else null
        }
    }

    fun businessUpgradeStatusForCurrentPassenger(pfi: PassengerFlightInfo, flight: Flight): BusinessUpgradeStatus? {
        val ancillaryOption = AncillaryService.getAncillaries(pfi)
        return ancillaryOption?.getAncillaryFlight(flight)?.upgradeStatus
    }

    private fun getBusinessUpgradeOffer(
            pfi: PassengerFlightInfo,
            flight: Flight
    ): BusinessUpgradeOfferItem? {
        val ancillaries = AncillaryService.getAncillaries(pfi) ?: return null
        val segmentId = ancillaries.getSegmentIdFromFlight(flight)
        // Takes the first offer whose segmentIdRef equals the flight's segment id and ignores any
        // later matches; a null businessUpgrade list gives null.
        return ancillaries.businessUpgrade?.firstOrNull { it.segmentIdRef == segmentId }
    }

    fun purchaseBusinessUpgradeWithPointsOrVouchers(pfi: PassengerFlightInfo, flight: Flight,
            paymentMethod: PaymentMethod, responseHandler: ((Boolean) -> Unit)?) {
        val payload = buildOrderPayload(paymentMethod, pfi, flight)
        val reclocLastnamePair = flight.journey?.booking?.reclocLastnamePair
        // When either value is missing, failure is reported through the callback with no network
        // call, and nothing is reported if responseHandler is null.
        if (payload == null || reclocLastnamePair == null) {
            responseHandler?.invoke(false)
        } else {
            AncillaryService.purchaseAncillary(false, reclocLastnamePair, payload, Operation.BUSINESS_UPGRADE,
                    responseHandler)
        }
    }

    fun buildOrderPayload(paymentMethod: PaymentMethod, pfi: PassengerFlightInfo, flight: Flight): JSONObject? {
        val businessUpgradeOffer = getBusinessUpgradeOffer(pfi, flight) ?: return null
        val description = "Business upgrade ${flight.departure?.airport} - ${flight.arrival?.airport}"
        val paymentPayload = businessUpgradeOffer.paymentPayload(paymentMethod) ?: return null
        // A null from flightsPayload or an offer with null passengers gives null; otherwise the
        // flights array is wrapped as businessUpgradeOrder with flights and email.
        return businessUpgradeOffer.flightsPayload(paymentPayload, description)?.let {
            if (businessUpgradeOffer.passengers != null) {
                orderPayload(it, flight)
            } else null
        }
    }

    private fun orderPayload(array: JSONArray?, flight: Flight): JSONObject? {
        array ?: return null
        val businessUpgradeOrder = JSONObject().apply {
            put("flights", array)
            // Each call builds a new PassengerFlightInfoService from the repository to look up the
            // email for this flight.
            put("email", PassengerFlightInfoService(bookingRepository).getEmailForFlight(flight))
        }
        return JSONObject().apply {
            put("businessUpgradeOrder", businessUpgradeOrder)
        }
    }
}
