package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Narrower view of an order that loads only passengers, locations, bounds and flightData, so the
 * other child tables are not queried.
 */
data class OrderListItemRelation(
    @Embedded val orderEntity: OrderEntity,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val passengers: List<PassengerEntity>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val locations: List<LocationEntity>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val bounds: List<BoundEntity>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val flightData: List<FlightDataEntity>
)
