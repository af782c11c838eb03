/*
 * Rebuilds passenger models from a passenger row bundled with its document, frequent flyer card
 * and phone number rows. The public list method sorts passengers by their stored index and hands
 * each one to a private overload. That overload sorts every child list by its own index and
 * converts each element through the small per-type overloads. Documents arrive in one shared list
 * and are split into EMDs and e-tickets by the entity type recorded when they were stored.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.PhoneNumberEntity
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.Document
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PhoneNumber
import com.obdario.domain.order.model.OrderId

class PassengerToDomainConverter {

    /**
     * Sorting by passenger.index restores the order that PassengerToEntityConverter numbered with
     * mapIndexed; an empty input gives an empty list.
     */
    fun toDomainModel(items: List<PassengerEntityWithAll>): List<Passenger> {
        return items.sortedBy { it.passenger.index }.map { toDomainModel(it) }
    }

    /**
     * Each child list is sorted before mapping, so element order follows the stored index and not
     * the order the rows came in. A document whose entity type is neither EMD nor ETICKET lands in
     * neither list. The raw accompanying traveler id stays null when absent and is otherwise
     * wrapped in PassengerId.
     */
    private fun toDomainModel(item: PassengerEntityWithAll): Passenger {
        return Passenger(
            accompanyingTravelerId = item.passenger.accompanyingTravelerId?.let { PassengerId(it) },
            address = item.passenger.address,
            advancePassengerInformation = item.passenger.advancePassengerInformation,
            birthdayRequired = item.passenger.birthdayRequired,
            dateOfBirth = item.passenger.dateOfBirth,
            email = item.passenger.email,
            emds = item.documents.filter { it.entityType == DocumentEntityType.EMD }.sortedBy { it.index }.map { toDomainModel(it) },
            etickets = item.documents.filter { it.entityType == DocumentEntityType.ETICKET }.sortedBy { it.index }.map { toDomainModel(it) },
            firstName = item.passenger.firstName,
            firstNameInputDisabled = item.passenger.firstNameInputDisabled,
            frequentFlyerCards = item.frequentFlyerCards.sortedBy { it.index }.map { toDomainModel(it) },
            gender = item.passenger.gender,
            id = PassengerId(item.passenger.id),
            lastName = item.passenger.lastName,
            lastNameInputDisabled = item.passenger.lastNameInputDisabled,
            maxBirthDateInclusive = item.passenger.maxBirthDateInclusive,
            minBirthDateInclusive = item.passenger.minBirthDateInclusive,
            passengerTypeCode = item.passenger.passengerTypeCode,
            phoneNumbers = item.phoneNumbers.sortedBy { it.index }.map { toDomainModel(it) },
            title = item.passenger.title,
            orderId = OrderId(item.passenger.orderId)
        )
    }

    /**
     * Field-for-field copy; the owning passenger id and index are dropped because the parent
     * passenger and the sort step already account for them.
     */
    private fun toDomainModel(item: PhoneNumberEntity): PhoneNumber {
        return PhoneNumber(
            countryCode = item.countryCode,
            countryPrefix = item.countryPrefix,
            number = item.number,
            type = item.type
        )
    }

    private fun toDomainModel(item: FrequentFlyerCardEntity): FrequentFlyerCard {
        return FrequentFlyerCard(
            cardNumber = item.cardNumber,
            companyCode = item.companyCode,
            id = item.id,
            tierLevel = item.tierLevel
        )
    }

    private fun toDomainModel(item: DocumentEntity): Document {
        return Document(
            id = item.id,
            type = item.type
        )
    }
}
