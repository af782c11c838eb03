/*
 * Bundles an order id, hash, last name and locale into one serializable value, with
 * OrderIdSerializer encoding the order id.
 */
package com.obdario.data.offers.model

import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetOffersRequest(
        @Serializable(with = OrderIdSerializer::class)
        val orderId: OrderId,
        val hash: String,
        val lastName: String,
        val locale: String
)
