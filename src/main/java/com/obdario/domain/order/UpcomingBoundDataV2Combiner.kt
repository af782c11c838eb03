/*
 * Takes the same inputs as UpcomingBoundDataCombiner, but picks the flight from nextOrLastFlightV2
 * and may return null. SpecialFlatMapLatest uses it as its combine transform.
 */
package com.obdario.domain.order

import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.UpcomingBoundData

import kotlin.Pair

internal class UpcomingBoundDataV2Combiner {

    suspend fun transform(nextBoundAndOrder: Pair<Bound, Order>, mobileOffersEntity: MobileOffersEntity?): UpcomingBoundData? {
        val (nextBound, order) = nextBoundAndOrder

        // If nextOrLastFlightV2 is null, the whole result is null, so the combined flow emits null
        // for that bound.
        val nextOrLastFlight: Flight = nextBound.nextOrLastFlightV2 ?: return null
        return UpcomingBoundData(nextOrLastFlight, nextBound, mobileOffersEntity, order)
    }
}
