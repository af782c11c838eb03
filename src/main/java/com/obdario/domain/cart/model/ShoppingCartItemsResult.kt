package com.obdario.domain.cart.model

import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.common.model.ObdarioPrice

/** Cart items and their total price, null when there is nothing to pay. */
data class ShoppingCartItemsResult(
    val items: List<ShoppingCartItem>,
    val totalPrice: ObdarioPrice?,
)
