package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.remote.model.GateStatus
import java.time.OffsetDateTime

/**
 * rowId defaults to 0 so Room assigns a key on insert; the route and flight identifiers are
 * required, while status, aircraft, timing and cancellation fields may be null.
 */
@Entity
data class FlightDataEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int? = null,
    val aircraftOwner: String,
    val flightNumber: String,
    val airlineDesignator: String,
    val flightNumberCode: String,
    val departureLocationCode: String,
    val arrivalLocationCode: String,
    val gateStatus: GateStatus?,
    val aircraftType: String?,
    val scheduledDepartureTime: OffsetDateTime?,
    val scheduledArrivalTime: OffsetDateTime?,
    val estimatedDepartureTime: OffsetDateTime?,
    val estimatedArrivalTime: OffsetDateTime?,
    val actualDepartureTime: OffsetDateTime?,
    val actualTakeOffTime: OffsetDateTime?,
    val isCancelled: Boolean?,
    val registration: String?
)
