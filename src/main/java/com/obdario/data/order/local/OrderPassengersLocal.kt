/*
 * Saves an order's passengers and their documents, frequent flyer cards and phone numbers to the
 * local database, and turns stored passenger rows back into domain models. insertPassengers
 * inserts the passenger rows first and collects the row ids the DAO returns. The three child
 * inserts then use those ids, so they must run after the passenger insert.
 */
package com.obdario.data.order.local

import com.obdario.domain.order.model.OrderId
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import androidx.collection.ArrayMap
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.PassengerToDomainConverter
import com.obdario.data.order.local.converters.PassengerToEntityConverter
import com.obdario.data.order.local.dao.PassengerDao
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.model.shared.Document
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PhoneNumber
import com.obdario.data.order.remote.model.ObdarioPassengerItem

/**
 * Instances come only from build, since the constructor is private.
 */
class OrderPassengersLocal private constructor(
    private val passengerDao: PassengerDao,
    private val toEntityConverter: PassengerToEntityConverter,
    private val toDomainConverter: PassengerToDomainConverter,
) {

    suspend fun insertPassengers(
        passengers: List<ObdarioPassengerItem>,
        orderId: OrderId
    ) {
        val passengerEntities = toEntityConverter.toEntity(passengers, orderId)
        // Maps each passenger's backend id to the row id returned by the insert
        val passengerBeIdToDbId = ArrayMap<String, Long>(passengers.size)
        // Index i of the returned ids is mapped back to passengers[i], which relies on the DAO
        // returning ids in the order of the entities it was given. For example, ids [10, 11] for
        // passengers A and B give A→10 and B→11. A repeated backend id keeps only the last row id.
        passengerDao.insertPassengers(passengerEntities).forEachIndexed { index, id ->
            passengerBeIdToDbId[passengers[index].id] = id
        }

        // Each child insert only reads the completed map, so the three can follow in any order.
        insertDocuments(passengers, passengerBeIdToDbId)
        insertFrequentFlyerCards(passengers, passengerBeIdToDbId)
        insertPhoneNumbers(passengers, passengerBeIdToDbId)
    }

    private suspend fun insertDocuments(
        passengers: List<ObdarioPassengerItem>,
        passengerBeIdToDbId: ArrayMap<String, Long>
    ) {
        // EMD and e-ticket indexes each restart at 0 for every passenger. A passenger with two
        // EMDs and one e-ticket yields EMD 0, EMD 1 and ETICKET 0, and the type keeps them apart.
        // A null list counts as empty. checkNotNull throws IllegalStateException if a passenger's
        // id is missing from the map.
        val documents = passengers.flatMap { passengerItem ->
            passengerItem.emds.orEmpty().mapIndexed { index, emd ->
                toEntityConverter.toEntity(
                    emd,
                    checkNotNull(passengerBeIdToDbId[passengerItem.id]),
                    DocumentEntityType.EMD,
                    index
                )
            } + passengerItem.etickets.orEmpty().mapIndexed { index, ticket ->
                toEntityConverter.toEntity(
                    ticket,
                    checkNotNull(passengerBeIdToDbId[passengerItem.id]),
                    DocumentEntityType.ETICKET,
                    index
                )
            }
        }
        // This is still called, with an empty list, when no passenger has documents.
        passengerDao.insertDocuments(documents)
    }

    private suspend fun insertFrequentFlyerCards(
        passengers: List<ObdarioPassengerItem>,
        passengerBeIdToDbId: ArrayMap<String, Long>
    ) {
        val frequentFlyerCards = passengers.flatMap { passengerItem ->
            val passengerDbId = checkNotNull(passengerBeIdToDbId[passengerItem.id])
            // The index is the card's position in this passenger's own list.
            passengerItem.frequentFlyerCards.orEmpty().mapIndexed { index, card ->
                toEntityConverter.toEntity(
                    card,
                    passengerDbId,
                    index
                )
            }
        }
        passengerDao.insertFrequentFlyerCards(frequentFlyerCards)
    }

    private suspend fun insertPhoneNumbers(
        passengers: List<ObdarioPassengerItem>,
        passengerBeIdToDbId: ArrayMap<String, Long>
    ) {
        val phoneNumbers = passengers.flatMap { passengerItem ->
            val passengerDbId = checkNotNull(passengerBeIdToDbId[passengerItem.id])
            passengerItem.phoneNumbers.orEmpty().mapIndexed { index, phoneNumber ->
                toEntityConverter.toEntity(
                    phoneNumber,
                    passengerDbId,
                    index
                )
            }
        }
        passengerDao.insertPhoneNumbers(phoneNumbers)
    }

    fun toDomainModel(passengers: List<PassengerEntityWithAll>) =
        toDomainConverter.toDomainModel(passengers)

    companion object {
        fun build(db: ObdarioDatabase) = OrderPassengersLocal(
            passengerDao = db.passengerDao(),
            toEntityConverter = PassengerToEntityConverter(),
            toDomainConverter = PassengerToDomainConverter()
        )
    }
}
