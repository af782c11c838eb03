/*
 * Room reads and writes cached order previews and their bound rows here. updateAll syncs the table
 * to a fresh list in one transaction, and getOrderPreviews emits every preview with its bounds,
 * sorted by `index`.
 */
package com.obdario.data.order_preview.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obdario.data.order_preview.local.entity.OrderPreviewBoundItemEntity
import com.obdario.data.order_preview.local.entity.OrderPreviewItemEntity
import com.obdario.data.order_preview.local.entity.OrderPreviewItemWithBounds
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderPreviewDao {

    /**
     * Upserting first and then deleting ids absent from the list leaves exactly the given
     * previews, and the transaction means no reader sees a half-applied update.
     */
    @Transaction
    suspend fun updateAll(
        list: List<OrderPreviewItemEntity>,
        orderPreviewBoundItemEntities: List<OrderPreviewBoundItemEntity>
    ) {
        insertAll(list)
        // Bounds use REPLACE, so a bound with an existing id overwrites that row, while id 0
        // inserts a new one.
        insertAllOrderPreviewBounds(list = orderPreviewBoundItemEntities)
        // The ids come from the previews just inserted, so those rows survive this delete.
        deleteOrderPreviewsNotInList(list.map { it.id })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<OrderPreviewItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrderPreviewBounds(list: List<OrderPreviewBoundItemEntity>)

    @Query("Delete FROM OrderPreviewItemEntity")
    suspend fun deleteOrderPreviews()

    @Query("Delete FROM OrderPreviewItemEntity WHERE id NOT IN (:ids)")
    suspend fun deleteOrderPreviewsNotInList(ids: List<String>)

    @Query("Delete FROM OrderPreviewItemEntity WHERE id = :orderId")
    suspend fun deleteByOrderId(orderId: String)

    /**
     * Returns null when no preview has this id.
     */
    @Transaction
    @Query("SELECT * FROM OrderPreviewItemEntity WHERE id = :id")
    suspend fun getOrderPreviewItemById(id: String): OrderPreviewItemEntity?

    @Transaction
    @Query("Select * FROM OrderPreviewItemEntity ORDER BY `index`")
    fun getOrderPreviews(): Flow<List<OrderPreviewItemWithBounds>>
}
