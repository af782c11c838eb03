/*
 * Declares the Room access contract for the mobile_offer table: upsert a row, update it, observe
 * one row by order id, and clear every row.
 */
package com.obdario.data.offers.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obdario.data.offers.model.MobileOffersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MobileOffersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mobileOffersEntity: MobileOffersEntity)

    @Update
    suspend fun updateMobileOffers(mobileOffersEntity: MobileOffersEntity)

    /**
     * Emits null while no row has this order id.
     */
    @Query("select * from mobile_offer where _orderId = :orderId")
    fun getByOrderId(orderId: String): Flow<MobileOffersEntity?>

    @Query("delete from mobile_offer")
    suspend fun deleteAll()
}
