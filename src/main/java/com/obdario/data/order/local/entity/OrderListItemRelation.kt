/*
 * Loads a lighter view of an order: the embedded order row plus its passengers, locations, bounds
 * and flight data, each matched to the order's id by orderId.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Leaves out the eligibilities, payments, prices and services, so loading it runs fewer child
 * queries than OrderEntityWithRelations.
 */
data class OrderListItemRelation(
    @Embedded val orderEntity: OrderEntity,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val passengers: List<PassengerEntityWithAll>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val locations: List<LocationEntityWithAll>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val bounds: List<ObdarioBoundItemEntityWithAll>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val flightData: List<FlightDataEntity>
)
