/*
 * Groups a flight, a bound and an order, with offers that may be null.
 */
package com.obdario.domain.order.model

import com.obdario.data.offers.model.MobileOffersEntity

data class UpcomingBoundData(
    val nextFlight: Flight,
    val bound: Bound,
    val offers: MobileOffersEntity?,
    val order: Order
)
