/*
 * Request body sent to obtain a checkout URL; the order id is encoded through OrderIdSerializer
 * and the service through its enum serial names.
 */
package com.obdario.data.checkout.model

import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is private, so callers build this object only for serialization; the two payment
 * result URLs take defaults when not passed.
 */
@Serializable
data class CheckoutUrlRequest(
    private val hash: String,
    @Serializable(OrderIdSerializer::class)
    private val orderId: OrderId,
    private val paymentSuccessUrl: String = "https://www.airline.example/success",
    private val paymentFailUrl: String = "https://www.airline.example/fail",
    private val locale: String,
    private val service: CheckoutServiceName
)
