/*
 * Cart operations over the shared cache, where every write replaces the whole list and reaches
 * shoppingCartItems collectors. Contents come from unpaid order services for given flights, or
 * from per-flight replacement.
 */
package com.obdario.data.cart

import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId

class ShoppingCartRepository(
	private val shoppingCartLocalCache: ShoppingCartLocalCache,
	private val orderService: OrderService
) {
	companion object {
		/**
		 * Each call builds a new repository, but all of them share the singleton cache and
		 * therefore the same cart state.
		 */
		fun getInstance(): ShoppingCartRepository {
			return ShoppingCartRepository(
				ShoppingCartLocalCache.getInstance(),
				OrderService.getInstance()
			)
		}
	}

	val shoppingCartItems = shoppingCartLocalCache.shoppingCartItems

	var currentShoppingCartItems: List<ShoppingCartItem>
		get() = shoppingCartLocalCache.cacheValue
		set(value) {
			shoppingCartLocalCache.cacheValue = value
		}

	/**
	 * Synchronizes unpaid services from the order for the given [orderId] and replaces the
	 * shopping cart contents with them.
	 */
	suspend fun syncUnpaidServicesFromOrderByFlightId(
		orderId: OrderId,
		category: AncillaryCategory,
		flightIds: List<SegmentId>
	) {
		// This replaces the entire cart, including items for flights outside flightIds.
		currentShoppingCartItems = orderService.findUnpaidServicesFromOrderByFlightId(orderId, category, flightIds, ShoppingCartItem.Companion::from)
	}

	fun clearCart() {
		shoppingCartLocalCache.cacheValue = emptyList()
	}

	fun setItemsByFlight(itemsForFlight: List<ShoppingCartItem>, flight: Flight) {
		// Drops items whose fragmentId equals the flight's segmentId, then appends the new ones.
		// For example, [A@s1, B@s2] with s1 and [C] gives [B, C].
		shoppingCartLocalCache.cacheValue = currentShoppingCartItems.filterNot { it.fragmentId == flight.segmentId } + itemsForFlight
	}
}
