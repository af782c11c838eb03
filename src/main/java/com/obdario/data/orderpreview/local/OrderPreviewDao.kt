/*
 * Room data access for stored order previews: reads return items with their bounds ordered by
 * index, and updateAll replaces the stored set in one transaction.
 */
package com.obdario.data.orderpreview.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obdario.data.orderpreview.local.entity.OrderPreviewBoundItemEntity
import com.obdario.data.orderpreview.local.entity.OrderPreviewItemEntity
import com.obdario.data.orderpreview.local.entity.OrderPreviewItemWithBounds
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderPreviewDao {

    /**
     * Returns a Flow that emits again when the table changes, and each item carries the bound rows
     * matched through OrderPreviewItemWithBounds.
     */
    @Query("SELECT * FROM order_preview_items ORDER BY `index` ASC")
    fun getOrderPreviews(): Flow<List<OrderPreviewItemWithBounds>>

    /**
     * Returns null when no preview has that id.
     */
    @Query("SELECT * FROM order_preview_items WHERE id = :orderPreviewId")
    suspend fun getOrderPreviewItemById(orderPreviewId: String): OrderPreviewItemEntity?

    // Inserts the given previews and bounds, then removes previews that are no longer present
    @Transaction
    suspend fun updateAll(
        list: List<OrderPreviewItemEntity>,
        bounds: List<OrderPreviewBoundItemEntity>
    ) {
        insertAll(list)
        insertAllOrderPreviewBounds(bounds)
        // Runs after the inserts so that previews missing from the new list are deleted, which
        // leaves the table matching the list.
        deleteOrderPreviewsNotInList(list.map { it.id })
    }

    /**
     * REPLACE overwrites a preview that has the same id, so refreshed data updates existing rows
     * instead of failing on a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(orderPreviewItemEntity: List<OrderPreviewItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrderPreviewBounds(orderPreviewItem: List<OrderPreviewBoundItemEntity>)

    @Query("DELETE FROM order_preview_items WHERE id NOT IN (:ids)")
    suspend fun deleteOrderPreviewsNotInList(ids: List<String>)

    @Query("DELETE FROM order_preview_items WHERE id = :orderId")
    suspend fun deleteByOrderId(orderId: String)
}
