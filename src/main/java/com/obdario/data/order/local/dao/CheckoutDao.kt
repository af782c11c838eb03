package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.obdario.data.order.model.db.entity.CheckoutEntity
import com.obdario.data.order.model.db.entity.CheckoutProductItemEntity

/**
 * Room DAO for checkouts and their items; REPLACE deletes and rewrites any row with a duplicate
 * key.
 */
@Dao
interface CheckoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckouts(checkouts: List<CheckoutEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckoutItems(checkoutItems: List<CheckoutProductItemEntity>)
}
