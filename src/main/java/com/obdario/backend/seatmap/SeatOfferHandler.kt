/*
 * Answers seat questions for a flight from offer categories and order services: which seat numbers
 * are already included, whether a seat offer exists, and the first seat service with its lowest
 * price. The class keeps no state beyond a constant variant string and is shared as a lazily built
 * singleton.
 */
package com.obdario.backend.seatmap

import com.obdario.data.offers.model.LowestPrice
import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.filterBy
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.getPassengerServiceSelectionItems
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.LowestPriceGetOffersServiceItem
import com.obdario.domain.order.model.Flight

class SeatOfferHandler private constructor() {
    /**
     * getSeatOfferNew counts only service items whose variant equals this value.
     */
    private val seatVariant = "seat"

    fun findSeatNumbersByIncludedServices(services: ObdarioServices): List<String> {
        // A null included list or a null selection result yields an empty list, and items without
        // a seat number are dropped.
        return services.included?.getPassengerServiceSelectionItems({
            it.category == AncillaryCategory.SEAT
        })?.mapNotNull { it.seatNumber }?.toList() ?: emptyList()
    }

    fun hasSeatOffer(allOffers: List<MobileGetOffersCategory>, flight: Flight): Boolean {
        // The lazy sequence stops at the first matching service, so the remaining categories are
        // not scanned.
        return allOffers.asSequence()
            .filter { it.category == AncillaryCategory.SEAT.apiName }
            .flatMap { it.services }
            .filter { it.isForSegmentOrBound(flight.segmentId, flight.orderBoundId) }
            .firstOrNull() != null
    }

    private fun getLowestSeatPrice(
        allOffers: List<MobileGetOffersCategory>,
        segmentId: SegmentId?,
        passengerId: String?
    ): LowestPrice? {
        // Only the first SEAT category is searched, and a match needs both ids equal, so a null
        // segment or passenger matches only items with null ids.
        return allOffers
            .firstOrNull { offer -> offer.category == AncillaryCategory.SEAT.apiName }
            ?.lowestPrice
            ?.firstOrNull { item ->
                item.segmentId == segmentId?.segmentId && item.passengerId == passengerId
            }
    }

    fun getSeatOfferNew(
        allOffers: List<MobileGetOffersCategory>,
        flight: Flight,
        passengerId: String?
    ): LowestPriceGetOffersServiceItem? {
        return allOffers.filterBy(
            categoryFilterCondition = { it.category == AncillaryCategory.SEAT.apiName },
            serviceItemFilterCondition = { it.isForSegmentOrBound(flight.segmentId, flight.orderBoundId) && it.variant == seatVariant && it.isService }
        )
            .map {
                // The lowest price is looked up with the caller's passengerId, not the item's own
                // passengerId.
                LowestPriceGetOffersServiceItem(
                    segmentId = it.segmentId,
                    passengerId = it.passengerId,
                    totalPrice = it.totalPrice,
                    totalPoints = it.totalPoints,
                    lowestPrice = getLowestSeatPrice(allOffers, SegmentId(it.segmentId), passengerId),
                    variant = it.variant
                )
            }.firstOrNull()
    }

    companion object {
        @Volatile
        private var instance: SeatOfferHandler? = null

        fun getInstance(): SeatOfferHandler {
            val cachedInstance = instance
            if (cachedInstance != null) return cachedInstance

            // The second null check under the lock, together with the volatile field, keeps
            // concurrent first calls from building two instances.
            return synchronized(this) {
                instance ?: SeatOfferHandler().also { instance = it }
            }
        }
    }
}
