/*
 * Seat checks on cart items rest on the payload's type alone; hasSeatDetails is true exactly when
 * getSeatDetails finds a seat payload.
 */
package com.obdario.domain.cart

import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.cart.model.ShoppingCartItemPayload

/** The seat of a seat item; null for any other payload. */
fun ShoppingCartItem.getSeatDetails(): ShoppingCartItemPayload.SeatDetails? = payload as? ShoppingCartItemPayload.SeatDetails

fun ShoppingCartItem.hasSeatDetails(): Boolean = getSeatDetails() != null
