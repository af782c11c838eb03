package com.obdario.domain.cart

import com.obdario.data.order.model.SegmentId

/** A flight of the cart is named by its segment id, as the order's services name it. */
typealias FlightId = SegmentId

/** The part of the journey (a segment) that a cart item's service is for. */
typealias ServiceFragmentId = SegmentId

/** A cart item's id, [com.obdario.data.cart.model.ShoppingCartItem.id]. */
typealias ShoppingCartItemId = Long
