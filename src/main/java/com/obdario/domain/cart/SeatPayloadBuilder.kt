/*
 * Holds no state: each call reads only its arguments, and the cancel request also adds the current
 * language. The cancel path walks the order's unpaid services down to each passenger's seats,
 * keeping only seat services on the requested flights.
 */
package com.obdario.domain.cart

import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.model.offers.MobileCategoryItem
import com.obdario.model.offers.ObdarioServiceSelectionItem
import com.obdario.ui.journey.seat.model.SeatSelection

/**
 * Builds the seat items of the cart from the seats chosen on the seat map, and the request that
 * cancels the order's unpaid seats.
 */
class SeatPayloadBuilder {

    /** One cart item for each chosen seat of the flight; other objects are not seats and are skipped. */
    fun buildNewSelections(flight: Flight, selectedSeat: Collection<Any>): List<ShoppingCartItem> =
        selectedSeat.filterIsInstance<SeatSelection>().map { ShoppingCartItem.from(it, flight) }

    /**
     * Cancels (quantity 0) each unpaid seat of the given flights, but those of a passenger whose
     * seat on that flight is in [cart]. Null when there is no such seat.
     */
    fun buildCancelSeatsPayload(
        cart: List<ShoppingCartItem>,
        flightIds: List<FlightId>,
        orderId: OrderId,
        services: ObdarioServices?,
    ): ManageServicesRequest? {
        // A null services gives an empty list and so a null result. For example, with unpaid seats
        // on segment S1 for passengers A and B and a cart holding A's item on S1, only B's seat is
        // cancelled. A cart item counts only when both its fragmentId and passengerId match, so
        // A's cart items on other segments leave A's S1 seat cancelled. passenger.id is wrapped in
        // PassengerId to compare with the cart's.
        val categoryItems = services?.unpaid.orEmpty()
            .filter { it.category == AncillaryCategory.SEAT }
            .flatMap { it.bounds }
            .flatMap { it.segments }
            .filter { it.id in flightIds }
            .mapNotNull { segment ->
                val selectionItems = segment.passengers
                    .filter { passenger ->
                        cart.none { it.fragmentId == segment.id && it.passengerId == PassengerId(passenger.id) }
                    }
                    .flatMap { passenger ->
                        passenger.services.map { seat ->
                            ObdarioServiceSelectionItem(
                                type = AncillaryCategory.SEAT.apiName,
                                passengerId = PassengerId(passenger.id),
                                quantity = 0,
                                variant = seat.variant,
                                seatNumber = seat.seatNumber,
                                isExitSeat = seat.isExitRowSeat,
                            )
                        }
                    }
                // Segments left with no seats are dropped, so the request never holds an empty
                // category.
                if (selectionItems.isEmpty()) null
                else MobileCategoryItem(AncillaryCategory.SEAT.apiName, segment.id.segmentId, selectionItems)
            }
        // The result is null when no segment kept any seat, for example when every unpaid seat is
        // in the cart.
        if (categoryItems.isEmpty()) return null
        return ManageServicesRequest(
            orderId = orderId,
            languageCodeAndCountry = LanguageRepository.getLanguageCodeAndCountry(),
            mobileCategoryItems = categoryItems,
        )
    }
}
