/*
 * Declares Room inserts for checkouts and their items, both replacing rows on key conflict; only
 * the checkout insert returns row ids, one per entity in list order.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.obdario.data.order.local.entity.CheckoutEntity
import com.obdario.data.order.local.entity.CheckoutItemEntity

@Dao
interface CheckoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckouts(checkouts: List<CheckoutEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckoutItems(checkoutItems: List<CheckoutItemEntity>)
}
