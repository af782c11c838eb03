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

/**
 * Instances come only from the factories in the companion, which assign a fresh id to every item.
 */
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

    /**
     * True only for an exact price of 0.0, including a missing total price, which becomes 0.0.
     */
    val isComplimentary: Boolean
        get() = price.money == 0.0

    companion object {

        // Source of unique ids for newly created cart items.
        val ids = AtomicLong(0)

        fun from(
            service: ObdarioServiceSegmentItem,
            passenger: ObdarioPassengerServiceItem,
            paxService: ObdarioPassengerServiceSelectionItem,
            flight: Flight,
        ): ShoppingCartItem {
            // incrementAndGet stays unique even when items are built on several threads at once.
            val id = ids.incrementAndGet()
            // This factory always builds a seat item, whatever the service is.
            val category = AncillaryCategory.SEAT
            val fragmentId = service.id
            val passengerId = PassengerId(passenger.id)
            // A missing total price gives an empty currency code and an amount of 0.0, which
            // counts as complimentary.
            val price = ObdarioPrice(
                currencyCode = paxService.totalPrice?.currencyCode ?: "",
                money = paxService.totalPrice?.amount?.toDouble() ?: 0.0
            )
            val stockKeepingUnit = flight.stockKeepingUnit
            val variant = paxService.variant
            val payload = ShoppingCartItemPayload.SeatDetails(
                // Characteristic "E" marks an exit seat.
                isExitSeat = paxService.characteristics?.contains("E") ?: false,
                seatType = paxService.seatType.toSeatMapType(),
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
    }
}
