/*
 * Room access interface for the current-user passenger table: saving replaces by order ID, lookup
 * returns the row or null, and delete removes it.
 */
package com.obdario.data.order.passengers.currentuser.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obdario.data.order.passengers.currentuser.model.CurrentAppUserAsOrderPassengerEntity

@Dao
interface CurrentAppUserDao {
    /**
     * REPLACE makes a second insert for the same order overwrite the first; the returned Long is
     * the row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(currentAppUserAsOrderPassengerEntity: CurrentAppUserAsOrderPassengerEntity): Long

    @Query("select * from current_app_user_as_order_passenger where orderId = :orderId")
    suspend fun getByOrderId(orderId: String): CurrentAppUserAsOrderPassengerEntity?

    @Query("delete from current_app_user_as_order_passenger where orderId = :orderId")
    suspend fun deleteWithOrderId(orderId: String)
}
