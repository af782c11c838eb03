package com.obdario.data.order.local.dao

import androidx.room.Dao

import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.FrequentFlyerEntity
import com.obdario.data.order.local.entity.PassengerEntity
import com.obdario.data.order.local.entity.PhoneEntity

@Dao
interface PassengerDao {

    /**
     * The parameter is named bounds but holds passengers.
     */
    suspend fun insertPassengers(bounds: List<PassengerEntity>)

    /**
     * Phone numbers, documents and frequent flyer cards are inserted through separate calls.
     */
    suspend fun insertPhoneNumbers(phoneNumbers: List<PhoneEntity>)

    suspend fun insertDocuments(documents: List<DocumentEntity>)

    suspend fun insertFrequentFlyerCards(frequentFlyerCards: List<FrequentFlyerEntity>)
}
