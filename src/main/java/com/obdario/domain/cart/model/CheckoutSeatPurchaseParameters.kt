package com.obdario.domain.cart.model

import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.domain.order.model.Order
import com.obdario.ui.checkin.model.SelectedShoppingCartItemsIdsContainer

/** What a seat checkout sends (the request), for which cart items and which order. */
data class CheckoutSeatPurchaseParameters(
    val checkoutRequest: ManageServicesRequest,
    val selectedShoppingCartIds: SelectedShoppingCartItemsIdsContainer,
    val order: Order,
)
