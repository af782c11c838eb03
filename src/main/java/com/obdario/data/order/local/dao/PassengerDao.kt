/*
 * Declares Room list inserts for passengers, phone numbers, documents and frequent flyer cards.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.PassengerEntity
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.local.entity.PhoneNumberEntity

@Dao
interface PassengerDao {

    /**
     * REPLACE overwrites any row that conflicts on a key. The returned list holds the row id Room
     * reports for each inserted passenger, in the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPassengers(bounds: List<PassengerEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhoneNumbers(phoneNumbers: List<PhoneNumberEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocuments(documents: List<DocumentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFrequentFlyerCards(frequentFlyerCards: List<FrequentFlyerCardEntity>)
}
