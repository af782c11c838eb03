/*
 * Declares Room operations for orders. They cover saving an order entity, reading an order with
 * its relations, flights or passenger eligibilities by id, and observing one order or the order
 * list as Flows. Other operations take order list snapshots, fetch API auth details for several
 * order ids, delete an order, check whether one exists and stamp its updated-at Instant.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao

import com.obdario.data.order.local.entity.OrderEntity

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import com.obdario.data.order.local.entity.OrderEntityWithRelations
import com.obdario.data.order.local.entity.PassengersWithEligibilitiesRelation
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.local.entity.OrderListItemRelation
import com.obdario.data.order.model.OrderApiAuthDetails

@Dao
interface OrderDao {
    suspend fun insertOrUpdate(order: OrderEntity): Long

    /**
     * The return type is nullable, so callers must handle the case where no order comes back for
     * the id.
     */
    suspend fun queryOrderEntity(id: String): OrderEntityWithRelations?

    suspend fun queryFlightEntity(id: String): List<FlightEntity>

    suspend fun queryPassengersWithEligibilitiesEntity(id: String): PassengersWithEligibilitiesRelation?

    fun observeOrderEntity(id: String): Flow<OrderEntityWithRelations?>

    suspend fun queryAllOrderEntities(): List<OrderEntityWithRelations>

    fun observeOrderListEntities(): Flow<List<OrderListItemRelation>>

    suspend fun getOrderListEntities(): List<OrderListItemRelation>

    suspend fun getOrderApiAuthDetailsByOrderIds(orderIds: List<String>): List<OrderApiAuthDetails>

    suspend fun deleteOrderById(orderId: String)

    suspend fun hasOrder(orderId: String): Boolean

    suspend fun setUpdatedAt(orderId: String, updatedAt: Instant)
}
