/*
 * A closed set of order failure reasons for exhaustive when-matching; only NotFound carries data,
 * an OrderId.
 */
package com.obdario.data.order.remote

import com.obdario.domain.order.model.OrderId

sealed interface OrderErrorReason {
    data object GroupBooking : OrderErrorReason
    data class NotFound(val orderId: OrderId) : OrderErrorReason
    data object Error : OrderErrorReason
}
