package com.obdario.data.order.local.dao

import androidx.room.Dao

import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.PassengerEntity
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.local.entity.PhoneNumberEntity

@Dao
interface PassengerDao {

    /**
     * The parameter is named bounds but holds passengers.
     */
    suspend fun insertPassengers(bounds: List<PassengerEntity>): List<Long>

    /**
     * Phone numbers, documents and frequent flyer cards are inserted through separate calls.
     */
    suspend fun insertPhoneNumbers(phoneNumbers: List<PhoneNumberEntity>)

    suspend fun insertDocuments(documents: List<DocumentEntity>)

    suspend fun insertFrequentFlyerCards(frequentFlyerCards: List<FrequentFlyerCardEntity>)
}
