/*
 * Groups one bound row with its flight items and free baggage allowances.
 */
package com.obdario.data.order.model.db.entity

data class ObdarioBoundItemEntityWithAll(
    val boundEntity: BoundEntity,
    val flightEntity: List<ObdarioItineraryItemFlightEntityWithAll>,
    val freeBaggageAllowances: List<ObdarioFreeBaggageAllowanceEntity>,
)
