/*
 * Finds one passenger's boarding pass for one flight segment, or null.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getBoardingPass

internal fun findBoardingPass(order: Order, flight: Flight, passengerId: PassengerId?): ObdarioBoardingPass? =
    if (passengerId != null) {
        // Search is by passenger and the flight's segment id; a null pass list or unknown
        // passenger gives null.
        order.boardingPasses?.let {
            it.getBoardingPass(passengerId = passengerId, segmentId = flight.segmentId)
        }
    } else {
        null
    }
