/*
 * Turns either a passenger's booked seat service or a seat picked on the seat map into a
 * seat-category cart entry, numbering each entry from one shared counter. Both factories fill the
 * same fields: a segment id, a passenger id, a price, a variant, a stock keeping unit from the
 * flight, and a seat payload. Extension functions on item lists find entries by segment, passenger
 * and category or by id, and check for zero-price entries. toSeatMapType converts the order-side
 * seat type into the seat-map type that the payload stores.
 */
package com.obdario.data.cart.model

import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.order.model.ObdarioPassengerServiceItem
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServiceSegmentItem
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.model.Flight
import java.util.concurrent.atomic.AtomicLong
import com.obdario.data.order.model.shared.SeatType
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.ui.journey.seat.model.SeatSelection
import com.obdario.model.seatmap.SeatMapSeat.Type.*

data class ShoppingCartItem private constructor(
    val id: Long,
    val fragmentId: SegmentId,
    val passengerId: PassengerId,
    val price: ObdarioPrice,
    val variant: String?,
    val category: AncillaryCategory,
    val payload: ShoppingCartItemPayload,
    val stockKeepingUnit: String,
) {

    // Uses an exact comparison with 0.0, so only a price of exactly zero counts; the first factory
    // produces 0.0 whenever the total price or its amount is missing.
    val isComplimentary: Boolean
        get() = price.money == 0.0

    // The counter lives in the companion, so ids are shared by both factories and are unique only
    // within one run of the process, starting again at 1 on each launch.
    companion object {

        // Source of unique ids for newly created cart items.
        val ids = AtomicLong(0)

        /**
         * Builds a seat entry from order data: the segment comes from service.id, the passenger
         * from passenger.id, and the price and seat details from paxService.
         */
        fun from(
            service: ObdarioServiceSegmentItem,
            passenger: ObdarioPassengerServiceItem,
            paxService: ObdarioPassengerServiceSelectionItem,
            flight: Flight,
        ): ShoppingCartItem {
            // incrementAndGet is atomic, so concurrent calls get distinct ids, and the first id
            // handed out is 1.
            val id = ids.incrementAndGet()
            val category = AncillaryCategory.SEAT
            val fragmentId = service.id
            val passengerId = PassengerId(passenger.id)
            // When totalPrice is absent, the result is zero money and an empty currency code, so
            // isComplimentary is true for the item; points are never set on this path.
            val price = ObdarioPrice(
                currency = paxService.totalPrice?.currencyCode ?: "",
                money = paxService.totalPrice?.amount?.toDouble() ?: 0.0,
                points = null
            )
            val stockKeepingUnit = flight.getStockKeepingUnit()
            val variant = paxService.variant
            // The seat is an exit seat only when the characteristics contain "E", and a null value
            // counts as false. seatType holds the converted group while type keeps the raw enum
            // name: A330_BUSINESS_EXIT gives STANDARD_AISLE and "A330_BUSINESS_EXIT".
            val payload = ShoppingCartItemPayload.SeatDetails(
                // Characteristic "E" marks an exit seat.
                isExitSeat = paxService.characteristics?.contains("E") ?: false,
                seatType = toSeatMapType(paxService.seatType),
                type = paxService.seatType?.name,
                seatNumber = paxService.seatNumber ?: ""
            )
            return ShoppingCartItem(
                id = id,
                fragmentId = fragmentId,
                passengerId = passengerId,
                price = price,
                variant = variant,
                category = category,
                payload = payload,
                stockKeepingUnit = stockKeepingUnit
            )
        }

        /** A seat chosen on the seat map of [flight], not bought yet, at the price of its offer. */
        fun from(seatSelection: SeatSelection, flight: Flight): ShoppingCartItem {
            // Unlike the order-based factory, this one copies the exit flag, the seat type and the
            // points straight from the offer without converting them, and takes the segment from
            // the flight rather than from a service.
            val offer = seatSelection.seatOffer
            return ShoppingCartItem(
                id = ids.incrementAndGet(),
                fragmentId = flight.segmentId,
                passengerId = seatSelection.passenger.passengerId,
                price = ObdarioPrice(currency = offer.currency, money = offer.value, points = offer.points),
                variant = offer.type,
                category = AncillaryCategory.SEAT,
                payload = ShoppingCartItemPayload.SeatDetails(
                    isExitSeat = offer.isExitRowSeat,
                    seatType = offer.seatType,
                    type = offer.type,
                    seatNumber = seatSelection.seatId
                ),
                stockKeepingUnit = flight.getStockKeepingUnit()
            )
        }
    }
}

/**
 * Matches on passenger and segment regardless of category and returns the first hit in list order,
 * or null when nothing matches.
 */
fun List<ShoppingCartItem>.findItemByFlightAndPassengerId(
    flight: Flight,
    passengerId: PassengerId,
): ShoppingCartItem? {
    return find {
        it.passengerId == passengerId &&
        it.fragmentId == flight.segmentId
    }
}

/**
 * Adding the category lets one passenger hold entries of several categories on the same segment;
 * returns the first match, or null when there is none.
 */
fun List<ShoppingCartItem>.findItemByFragmentIdAndPassengerIdAndCategory(
    fragmentId: SegmentId,
    passengerId: PassengerId,
    category: AncillaryCategory
): ShoppingCartItem? {
    return find {
        it.passengerId == passengerId &&
        it.fragmentId == fragmentId &&
        it.category == category
    }
}

/**
 * Keeps the cart's order, not the order of selectedItems; ids with no matching item are skipped.
 * Each check scans selectedItems, so the cost grows with both list sizes.
 */
fun List<ShoppingCartItem>.findItemsByIds(selectedItems: List<Long>) =
    filter { it.id in selectedItems }

/**
 * On an empty list, any gives false while all gives true, so an empty cart counts as having only
 * complimentary items but none at all.
 */
fun List<ShoppingCartItem>.hasComplimentaryItems() = any { it.isComplimentary }
fun List<ShoppingCartItem>.hasOnlyComplimentaryItems() = all { it.isComplimentary }


/**
 * Has no else branch and is used as an expression, so it compiles only while every SeatType value
 * is listed; a new value needs its own branch. A null input gives null.
 */
internal fun toSeatMapType(orderType: SeatType?): SeatMapSeat.Type? {
    return when (orderType) {
        null -> null

        // Exit variants usually fall into the same group as their base type, but
        // A32X_BUSINESS_EXIT and A350_BUSINESS_EXIT land here, while A32X_BUSINESS maps to
        // STANDARD_CENTER.
        SeatType.GENERIC_EXTRA_LEGROOM,
        SeatType.GENERIC_EXTRA_LEGROOM_EXIT,
        SeatType.A32X_EXTRA_LEGROOM,
        SeatType.A32X_EXTRA_LEGROOM_EXIT,
        SeatType.A32X_BUSINESS_EXIT,
        SeatType.A330_EXTRA_LEGROOM,
        SeatType.A330_EXTRA_LEGROOM_EXIT,
        SeatType.A350_EXTRA_LEGROOM,
        SeatType.A350_EXTRA_LEGROOM_EXIT,
        SeatType.A350_BUSINESS_EXIT,
        -> LEGSPACE

        SeatType.GENERIC_FRONT_ROW,
        SeatType.GENERIC_FRONT_ROW_EXIT,
        SeatType.A32X_FRONT_ROW,
        SeatType.A32X_FRONT_ROW_EXIT,
        SeatType.A330_FRONT_ROW,
        SeatType.A330_FRONT_ROW_EXIT,
        SeatType.A350_FRONT_ROW,
        SeatType.A350_FRONT_ROW_EXIT,
        -> FRONT_CABIN

        SeatType.GENERIC_ECONOMY_PREFERRED,
        SeatType.GENERIC_ECONOMY_PREFERRED_EXIT,
        SeatType.GENERIC_PREMIUMECO_PREFERRED,
        SeatType.GENERIC_PREMIUMECO_PREFERRED_EXIT,
        SeatType.A32X_ECONOMY_PREFERRED,
        SeatType.A32X_ECONOMY_PREFERRED_EXIT,
        SeatType.A330_ECONOMY_PREFERRED,
        SeatType.A330_ECONOMY_PREFERRED_EXIT,
        SeatType.A330_PREMIUMECO_PREFERRED,
        SeatType.A330_PREMIUMECO_PREFERRED_EXIT,
        SeatType.A350_ECONOMY_PREFERRED,
        SeatType.A350_ECONOMY_PREFERRED_EXIT,
        -> PREFERRED

        // A second FRONT_CABIN branch, for the economy front-of-cabin types; it gives the same
        // result as the front-row types above.
        SeatType.GENERIC_ECONOMY_FRONT_OF_CABIN,
        SeatType.GENERIC_ECONOMY_FRONT_OF_CABIN_EXIT,
        SeatType.A32X_ECONOMY_FRONT_OF_CABIN,
        SeatType.A32X_ECONOMY_FRONT_OF_CABIN_EXIT,
        -> FRONT_CABIN

        SeatType.GENERIC_ECONOMY_AISLE,
        SeatType.GENERIC_ECONOMY_AISLE_EXIT,
        SeatType.GENERIC_PREMIUMECO_AISLE,
        SeatType.GENERIC_PREMIUMECO_AISLE_EXIT,
        SeatType.A32X_ECONOMY_AISLE,
        SeatType.A32X_ECONOMY_AISLE_EXIT,
        SeatType.A330_ECONOMY_AISLE,
        SeatType.A330_ECONOMY_AISLE_EXIT,
        SeatType.A330_PREMIUMECO_AISLE,
        SeatType.A330_PREMIUMECO_AISLE_EXIT,
        SeatType.A350_ECONOMY_AISLE,
        SeatType.A350_ECONOMY_AISLE_EXIT,
        -> STANDARD_AISLE

        SeatType.GENERIC_ECONOMY_WINDOW,
        SeatType.GENERIC_ECONOMY_WINDOW_EXIT,
        SeatType.GENERIC_PREMIUMECO_WINDOW,
        SeatType.GENERIC_PREMIUMECO_WINDOW_EXIT,
        SeatType.A32X_ECONOMY_WINDOW,
        SeatType.A32X_ECONOMY_WINDOW_EXIT,
        SeatType.A330_ECONOMY_WINDOW,
        SeatType.A330_ECONOMY_WINDOW_EXIT,
        SeatType.A330_PREMIUMECO_WINDOW,
        SeatType.A330_PREMIUMECO_WINDOW_EXIT,
        SeatType.A350_ECONOMY_WINDOW,
        SeatType.A350_ECONOMY_WINDOW_EXIT,
        -> STANDARD_WINDOW

        SeatType.GENERIC_ECONOMY_MIDDLE,
        SeatType.GENERIC_ECONOMY_MIDDLE_EXIT,
        SeatType.A32X_ECONOMY_MIDDLE,
        SeatType.A32X_ECONOMY_MIDDLE_EXIT,
        SeatType.A32X_BUSINESS,
        SeatType.A330_ECONOMY_MIDDLE,
        SeatType.A330_ECONOMY_MIDDLE_EXIT,
        SeatType.A350_ECONOMY_MIDDLE,
        SeatType.A350_ECONOMY_MIDDLE_EXIT,
        -> STANDARD_CENTER

        // The generic and A350 comfort types map to ECONOMY_COMFORT, while the A330 comfort types
        // below map to PREMIUM.
        SeatType.GENERIC_ECONOMY_PREMIUM,
        SeatType.GENERIC_ECONOMY_PREMIUM_EXIT,
        SeatType.GENERIC_ECONOMY_COMFORT,
        SeatType.GENERIC_ECONOMY_COMFORT_EXIT,
        SeatType.A350_ECONOMY_COMFORT,
        SeatType.A350_ECONOMY_COMFORT_EXIT,
        -> ECONOMY_COMFORT

        // The A350 premium-economy aisle, window and preferred types come here as PREMIUM rather
        // than going to the aisle, window or preferred groups.
        SeatType.GENERIC_PREMIUMECO,
        SeatType.A330_ECONOMY_COMFORT,
        SeatType.A330_ECONOMY_COMFORT_EXIT,
        SeatType.A330_ECONOMY_PREMIUM,
        SeatType.A330_ECONOMY_PREMIUM_EXIT,
        SeatType.A330_PREMIUMECO,
        SeatType.A350_ECONOMY_PREMIUM,
        SeatType.A350_ECONOMY_PREMIUM_EXIT,
        SeatType.A350_PREMIUMECO,
        SeatType.A350_PREMIUMECO_AISLE,
        SeatType.A350_PREMIUMECO_AISLE_EXIT,
        SeatType.A350_PREMIUMECO_PREFERRED,
        SeatType.A350_PREMIUMECO_PREFERRED_EXIT,
        SeatType.A350_PREMIUMECO_WINDOW,
        SeatType.A350_PREMIUMECO_WINDOW_EXIT,
        SeatType.A350_PREMIUMECO_BABY_BASSINET,
        -> PREMIUM

        // Business seats, exit variants included, share STANDARD_AISLE with the economy aisle
        // types.
        SeatType.GENERIC_BUSINESS,
        SeatType.GENERIC_BUSINESS_EXIT,
        SeatType.A330_BUSINESS,
        SeatType.A330_BUSINESS_EXIT,
        SeatType.A350_BUSINESS,
        -> STANDARD_AISLE

        SeatType.GENERIC_BABY_BASSINET,
        SeatType.A330_PREMIUMECO_BABY_BASSINET,
        SeatType.GENERIC_PREMIUMECO_BABY_BASSINET,
        SeatType.GENERIC_BUSINESS_BABY_BASSINET,
        SeatType.A330_BABY_BASSINET,
        SeatType.A330_BUSINESS_BABY_BASSINET,
        -> COT_BASSINET

        // A second branch that yields COT_BASSINET, covering the A350 bassinet types.
        SeatType.A350_BABY_BASSINET,
        SeatType.A350_BUSINESS_BABY_BASSINET,
        -> COT_BASSINET
    }
}
