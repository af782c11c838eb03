/*
 * Flattens passenger models into database rows: one PassengerEntity per passenger, plus separate
 * phone, document and frequent flyer card rows linked by passenger id. Passenger rows carry the
 * order id and their list position. Child rows carry the passenger id and a position supplied by
 * the caller, which PassengerToDomainConverter later sorts by. Child conversion works one item at
 * a time, so the caller must loop over each list and pass the index itself.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.local.entity.PassengerEntity
import com.obdario.data.order.local.entity.PhoneNumberEntity
import com.obdario.data.order.model.shared.Document
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PhoneNumber
import com.obdario.data.order.remote.model.ObdarioPassengerItem
import com.obdario.domain.order.model.OrderId

class PassengerToEntityConverter {

    /**
     * Unlike the segment and payment converters, this takes a non-null list. Nested phones,
     * documents and cards are not converted here. The accompanying traveler id is unwrapped to its
     * raw value or stays null.
     */
    internal fun toEntity(items: List<ObdarioPassengerItem>, orderId: OrderId): List<PassengerEntity> {
        return items.mapIndexed { index, item ->
            PassengerEntity(
                index = index,
                orderId = orderId.value,
                accompanyingTravelerId = item.accompanyingTravelerId?.passengerId,
                address = item.address,
                advancePassengerInformation = item.advancePassengerInformation,
                birthdayRequired = item.birthdayRequired,
                dateOfBirth = item.dateOfBirth,
                email = item.email,
                firstName = item.firstName,
                firstNameInputDisabled = item.firstNameInputDisabled,
                gender = item.gender,
                id = item.id,
                lastName = item.lastName,
                lastNameInputDisabled = item.lastNameInputDisabled,
                maxBirthDateInclusive = item.maxBirthDateInclusive,
                minBirthDateInclusive = item.minBirthDateInclusive,
                passengerTypeCode = item.passengerTypeCode,
                title = item.title,
            )
        }
    }

    /**
     * index is the sort key used when phones are read back, so pass the item's position within
     * that passenger's phone list.
     */
    internal fun toEntity(item: PhoneNumber, passengerId: Long, index: Int): PhoneNumberEntity {
        return PhoneNumberEntity(
            passengerId = passengerId,
            countryCode = item.countryCode,
            countryPrefix = item.countryPrefix,
            number = item.number,
            type = item.type,
            index = index
        )
    }

    /**
     * entityType decides whether the document is read back as an EMD or an e-ticket, so passing
     * the wrong type moves it into the other list.
     */
    internal fun toEntity(item: Document, passengerId: Long, entityType: DocumentEntityType, index: Int): DocumentEntity {
        return DocumentEntity(
            passengerId = passengerId,
            id = item.id,
            type = item.type,
            entityType = entityType,
            index = index
        )
    }

    /**
     * As with phones, index should be the card's position in the passenger's list so reading
     * restores that order.
     */
    internal fun toEntity(item: FrequentFlyerCard, passengerId: Long, index: Int): FrequentFlyerCardEntity {
        return FrequentFlyerCardEntity(
            passengerId = passengerId,
            cardNumber = item.cardNumber,
            companyCode = item.companyCode,
            id = item.id,
            tierLevel = item.tierLevel,
            index = index
        )
    }
}
