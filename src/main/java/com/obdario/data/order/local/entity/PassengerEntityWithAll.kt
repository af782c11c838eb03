package com.obdario.data.order.local.entity

import androidx.room.Embedded

/**
 * Passenger row with its frequent flyer cards, documents and phone numbers attached, so they can
 * be read together.
 */
data class PassengerEntityWithAll(
    @Embedded val passenger: PassengerEntity,
    val frequentFlyerCards: List<FrequentFlyerCardEntity>,
    val documents: List<DocumentEntity>,
    val phoneNumbers: List<PhoneNumberEntity>
)
