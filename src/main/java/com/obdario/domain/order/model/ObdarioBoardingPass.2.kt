package com.obdario.domain.order.model

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId

/**
 * Lookup goes segment first, then passenger; a missing key at either level yields null.
 */
typealias ObdarioBoardingPassMap =
        Map<
                SegmentId,
                Map<PassengerId, ObdarioBoardingPass>>

// Boarding passes are keyed by segment first, then by passenger.
fun ObdarioBoardingPassMap.getBoardingPass(
    passengerId: PassengerId,
    segmentId: SegmentId
): ObdarioBoardingPass? = get(segmentId)?.get(passengerId)
