package com.obdario.data.order.local.dao

import androidx.room.Dao

import com.obdario.data.order.local.entity.FlightEntity
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrdersAuthDetails
import com.obdario.data.order.local.entity.PassengerWithEligibilityEntity

import java.time.Instant

import kotlinx.coroutines.flow.Flow

@Dao
interface OrderDao {
    /**
     * Storing an order whose key already exists replaces the stored entity.
     */
    suspend fun insertOrUpdate(order: OrderEntity)

    /**
     * Returns null when no order has this id.
     */
    suspend fun queryOrderEntity(id: String): OrderEntity?

    suspend fun queryFlightEntity(id: String): FlightEntity

    suspend fun queryPassengersWithEligibilitiesEntity(id: String): List<PassengerWithEligibilityEntity>

    /**
     * Emits again whenever the row changes, and emits null after it is deleted.
     */
    fun observeOrderEntity(id: String): Flow<OrderEntity?>

    suspend fun queryAllOrderEntities(): List<OrderEntity>

    fun observeOrderListEntities(): Flow<List<OrderEntity>>

    suspend fun getOrderListEntities(): List<OrderEntity>

    /**
     * Looks up auth details for several orders in one call; ids with no stored order give no
     * entry.
     */
    suspend fun getOrderApiAuthDetailsByOrderIds(orderIds: List<String>): List<OrdersAuthDetails>

    suspend fun deleteOrderById(orderId: String)

    suspend fun hasOrder(orderId: String): Boolean

    /**
     * Sets only the update time of one order, without rewriting the rest of the entity.
     */
    suspend fun setUpdatedAt(
        orderId: String,
        updatedAt: Instant,
    )
}
