/*
 * Room read model pairing one FlightEntity with every allowance row whose id equals the flight's
 * id column; orderId plays no part in that match.
 */
package com.obdario.data.order.model.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ObdarioItineraryItemFlightEntityWithAll(
    @Embedded val flight: FlightEntity,
    @Relation(entity = ObdarioFreeBaggageAllowanceEntity::class, parentColumn = "id", entityColumn = "id")
    val freeBaggageAllowances: List<ObdarioFreeBaggageAllowanceEntity>
)
