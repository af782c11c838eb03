/*
 * Saves price, total-price detail, charge and split rows. Each insert replaces rows with a
 * clashing key.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.TotalPricesDetailEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntity

@Dao
interface TotalPriceDao {
    /**
     * Returns one row id per price, in input order. An empty list gives an empty result.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertPrices(prices: List<PriceEntity>): List<Long>

    @Insert(onConflict = REPLACE)
    suspend fun insertDetails(details: List<TotalPricesDetailEntity>): List<Long>

    /**
     * Returns nothing, unlike the other three inserts here.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertCharges(charges: List<ChargeEntity>)

    @Insert(onConflict = REPLACE)
    suspend fun insertSplits(splits: List<TotalPricesSplitEntity>): List<Long>
}
