package com.obdario.domain.order.model

import com.obdario.data.order.model.SegmentId

/**
 * A flight-level match anywhere in the list beats an id match; null receiver returns null.
 */
fun ObdarioEligibilities?.getCheckInForFlight(segmentId: SegmentId, orderBoundId: String): ObdarioCheckInEligibility? {
    this?.forEach { obdarioEligibilities ->
        if (obdarioEligibilities.flightTravelerEligibility?.containsKey(segmentId) == true) {
            return obdarioEligibilities
        }
    }
    return this?.firstOrNull { it.id == orderBoundId }
}
