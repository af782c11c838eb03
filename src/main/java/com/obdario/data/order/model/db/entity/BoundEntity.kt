/*
 * Stores one bound of an order as a Room table row, holding its endpoints, duration, cabin, fare
 * family, carriers and counts.
 */
package com.obdario.data.order.model.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioBoundNote
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint

/**
 * When boundId is left at 0, Room assigns it on insert. orderId and index place the bound within
 * its order, and disruptionId and disruptedBoundId are optional.
 */
@Entity
data class BoundEntity(
    @PrimaryKey(autoGenerate = true)
    val boundId: Long = 0L,
    val id: String?,
    val orderId: String,
    val index: Int,
    val arrival: ObdarioTravelEndpoint,
    val cabinClass: ObdarioCabinClass? = null,
    val departure: ObdarioTravelEndpoint,
    val duration: ObdarioDuration,
    val fareFamily: ObdarioCodeAndName? = null,
    val flights: Int,
    val freeBaggageAllowanceTotal: Int?,
    val notes: List<ObdarioBoundNote>? = null,
    val operatingAirlineCodes: List<String>,
    val stops: Int,
    val uniqueAirlineNames: List<String>,

    val disruptionId: String?,
    val disruptedBoundId: Long? = null
)
