/*
 * Holds the data carried by a cart item that depends on its category.
 */
package com.obdario.data.cart.model

import com.obdario.model.seatmap.SeatMapSeat

sealed class ShoppingCartItemPayload {

    /**
     * Stores the converted seat-map type and the raw type string side by side.
     */
    data class SeatDetails(
        val isExitSeat: Boolean,
        val seatType: SeatMapSeat.Type?,
        val type: String?,
        val seatNumber: String
    ) : ShoppingCartItemPayload()
}
