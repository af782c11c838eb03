/*
 * Loads one passenger together with its frequent flyer cards, documents and phone numbers as a
 * single Room result.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each relation matches child rows against the passenger's rowId, not its string id. Phone numbers
 * join on a column named passenger_id, while the other two use passengerId.
 */
data class PassengerEntityWithAll(
    @Embedded val passenger: PassengerEntity,
    @Relation(parentColumn = "rowId", entityColumn = "passengerId") val frequentFlyerCards: List<FrequentFlyerCardEntity>,
    @Relation(parentColumn = "rowId", entityColumn = "passengerId") val documents: List<DocumentEntity>,
    @Relation(parentColumn = "rowId", entityColumn = "passenger_id") val phoneNumbers: List<PhoneNumberEntity>
)
