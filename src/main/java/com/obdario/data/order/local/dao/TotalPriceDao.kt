package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import com.obdario.data.order.local.entity.TotalPriceChargeEntity
import com.obdario.data.order.local.entity.TotalPriceDetailEntity
import com.obdario.data.order.local.entity.TotalPriceEntity
import com.obdario.data.order.local.entity.TotalPriceSplitEntity

/**
 * Room DAO for total price rows; each insert replaces existing rows with the same key.
 */
@Dao
interface TotalPriceDao {
    /**
     * Each list is written in one suspending call; an empty list writes nothing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertPrices(prices: List<TotalPriceEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertDetails(details: List<TotalPriceDetailEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertCharges(charges: List<TotalPriceChargeEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertSplits(splits: List<TotalPriceSplitEntity>)
}
