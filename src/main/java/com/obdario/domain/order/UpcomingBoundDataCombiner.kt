/*
 * Builds UpcomingBoundData from a bound-order pair plus optional offers, taking the flight from
 * nextOrLastFlight. UpcomingBoundDataFlatMapLatest uses it as its combine transform.
 */
package com.obdario.domain.order

import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.UpcomingBoundData

import kotlin.Pair

internal class UpcomingBoundDataCombiner {

    /**
     * The result is never null. Null offers are passed through unchanged.
     */
    suspend fun transform(nextBoundAndOrder: Pair<Bound, Order>, mobileOffersEntity: MobileOffersEntity?): UpcomingBoundData {
        val (nextBound, order) = nextBoundAndOrder

        val nextOrLastFlight: Flight = nextBound.nextOrLastFlight
        return UpcomingBoundData(nextOrLastFlight, nextBound, mobileOffersEntity, order)
    }
}
