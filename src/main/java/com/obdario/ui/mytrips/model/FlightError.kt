/*
 * Two flight error cases: online check-in not available for an order, which carries its id, and a
 * mobile boarding pass that is not valid.
 */
package com.obdario.ui.mytrips.model

import com.obdario.domain.order.model.OrderId

sealed interface FlightError {
    data class ONLINE_CHECK_IN_NOT_AVAILABLE(val orderId: OrderId) : FlightError

    data object MOBILE_BOARDING_PASS_NOT_VALID : FlightError

}
