/*
 * Stores an order's bounds, their flights and their free baggage allowances in the local database,
 * and passes stored rows to a domain converter. Writes run in a fixed order: disrupted bounds
 * first, then regular bounds. For each batch, bound rows go first, then flight rows carrying the
 * new bound ids, then baggage rows carrying bound or flight ids. Each stage pairs the list it sent
 * to the DAO with the returned ids by position and keeps the pairs in identity maps, so later
 * stages find the id of the exact object instance.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.BoundsToDomainConverter
import com.obdario.data.order.local.converters.BoundsToEntityConverter
import com.obdario.data.order.local.dao.BoundDao
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.db.entity.ObdarioItineraryItemFlightEntityWithAll
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.domain.order.model.OrderId
import com.obdario.data.order.remote.model.ObdarioBoundItem
import com.obdario.data.order.remote.model.ObdarioDisruptedBound
import com.obdario.data.order.remote.model.OrderResponse
import java.util.IdentityHashMap

/**
 * Instances come only from build, which wires the database's bound DAO to new converters.
 */
class OrderBoundsLocal private constructor(
        private val boundDao: BoundDao,
        private val toEntityConverter: BoundsToEntityConverter,
        private val toDomainConverter: BoundsToDomainConverter
) {
    suspend fun insertBounds(order: OrderResponse, previousFlights: List<FlightEntity>) {
        // This is null when no bound carries a disrupted bound, and the regular bounds are then
        // converted without a link map. Otherwise the disrupted bounds are stored first, so their
        // ids exist before the regular bounds are converted.
        val insertedBounds: IdentityHashMap<Any, Long>? = order
            .bounds
            .mapNotNull { it.disruptedBound }
            .takeIf { it.isNotEmpty() }
            ?.let { insertDisruptedBounds(order.id, it) }

        // This runs after the disrupted insert because it takes that insert's map from disrupted
        // item to database id.
        insertBounds(order.id, order.bounds, insertedBounds, previousFlights)
    }

    /**
     * Overwrites the gate fields of the flight row that matches both the order id and the segment
     * id, using the values in nextFlight.
     */
    suspend fun updatePushNotificationDetails(
        orderId: String,
        segmentId: String,
        nextFlight: PushNotificationDetails
    ) {
        boundDao.updateFlightPushNotificationDetailsByOrderIdAndSegmentId(
            orderId,
            segmentId,
            nextFlight.gate,
            nextFlight.gateUpdatedAt,
            nextFlight.isGateOpen,
            nextFlight.gateOpenDateTime
        )
    }

    // Returns each disrupted bound item mapped to its database id
    private suspend fun insertDisruptedBounds(
        orderId: OrderId,
        disruptedBounds: List<ObdarioDisruptedBound>
    ): IdentityHashMap<Any, Long> {

        // Each disrupted bound is converted with its position in the disrupted list, no link map
        // and no previous flights. For two bounds where only the second is disrupted, that item
        // gets index 0 here.
        val entities = disruptedBounds.mapIndexed { index, disruptedBound ->
            toEntityConverter.toEntity(
                disruptedBound.disruptedBound,
                orderId,
                index,
                null,
                disruptedBound.disruptionId,
                emptyList()
            )
        }
        // Ids are read back by position, so this relies on the DAO returning one id per entity, in
        // input order.
        val boundDbIds = boundDao.insertBounds(entities.map { it.boundEntity })
        // Keys are compared by reference, not equality, so two disrupted bounds with equal
        // contents still get separate ids. Lookups must pass the same disruptedBound instances
        // taken from the order.
        val boundEntityDataMap = IdentityHashMap<Any, Long>()
        val boundEntityWithAllDataToDbId = IdentityHashMap<ObdarioBoundItemEntityWithAll, Long>()
        disruptedBounds.forEachIndexed { index, original ->
            boundEntityDataMap[original.disruptedBound] = boundDbIds[index]
            boundEntityWithAllDataToDbId[entities[index]] = boundDbIds[index]
        }

        // Flights need the new bound ids, and bound baggages reuse them by index, so both steps
        // follow the bound insert.
        insertFlights(entities, boundEntityWithAllDataToDbId)
        insertBoundBaggages(entities, boundDbIds)
        return boundEntityDataMap
    }

    private suspend fun insertBounds(
        orderId: OrderId,
        bounds: List<ObdarioBoundItem>,
        disruptedBoundItemsToDbId: IdentityHashMap<Any, Long>?,
        previousFlights: List<FlightEntity>
    ) {
        // Regular bounds are numbered from 0 in their own list, and each gets the link map, which
        // may be null, plus the previously stored flights.
        val entities = bounds.mapIndexed { index, bound ->
            toEntityConverter.toEntity(
                bound,
                orderId,
                index,
                disruptedBoundItemsToDbId,
                null,
                previousFlights
            )
        }
        val boundDbIds = boundDao.insertBounds(entities.map { it.boundEntity })
        val boundEntityWithAllDataToDbId = IdentityHashMap<ObdarioBoundItemEntityWithAll, Long>()
        entities.forEachIndexed { index, original ->
            boundEntityWithAllDataToDbId[original] = boundDbIds[index]
        }

        insertFlights(entities, boundEntityWithAllDataToDbId)
        insertBoundBaggages(entities, boundDbIds)
    }

    /**
     * Copies each flight with its bound's new id. checkNotNull throws IllegalStateException if a
     * bound instance is missing from the map.
     */
    private suspend fun insertFlights(bounds: List<ObdarioBoundItemEntityWithAll>, boundEntityWithAllDataToDbId: IdentityHashMap<ObdarioBoundItemEntityWithAll, Long>) {
        val allFlights = bounds.flatMap {
            it.flightEntity.map { f ->
                f.copy(
                    flight = f.flight.copy(
                        boundId = checkNotNull(boundEntityWithAllDataToDbId[it])
                    )
                )
            }
        }
        // The copied flight objects, not the originals, are the keys of flightIdMap, because
        // insertFlightBaggages looks up those same instances.
        val flightDbIds = boundDao.insertFlights(allFlights.map { it.flight })
        val flightIdMap = IdentityHashMap<ObdarioItineraryItemFlightEntityWithAll, Long>()
        allFlights.forEachIndexed { index, original ->
            flightIdMap[original] = flightDbIds[index]
        }

        insertFlightBaggages(allFlights, flightIdMap)
    }

    private suspend fun insertFlightBaggages(
        flightsWithBoundId: List<ObdarioItineraryItemFlightEntityWithAll>,
        flightIdMap: IdentityHashMap<ObdarioItineraryItemFlightEntityWithAll, Long>
    ) {
        // Flight baggage rows take the flight's database id as fragmentId, while
        // insertBoundBaggages puts a bound id in the same field.
        val baggages: List<ObdarioFreeBaggageAllowanceEntity> = flightsWithBoundId.map { flight ->
            flight.freeBaggageAllowances.map {
                it.copy(
                    fragmentId = checkNotNull(flightIdMap[flight])
                )
            }
        }.flatten()
        boundDao.insertFreeBaggageAllowances(baggages)
    }

    private suspend fun insertBoundBaggages(
        bounds: List<ObdarioBoundItemEntityWithAll>,
        boundDbIds: List<Long>
    ) {

        val freeBaggageAllowanceEntities: MutableList<ObdarioFreeBaggageAllowanceEntity> =
            mutableListOf()

        // Bound baggages are matched to ids by index, so bounds and boundDbIds must have the same
        // order and length.
        bounds.forEachIndexed { index, boundItem ->
            freeBaggageAllowanceEntities += boundItem.freeBaggageAllowances.map { freeBaggage ->
                freeBaggage.copy(fragmentId = boundDbIds[index])
            }
        }

        boundDao.insertFreeBaggageAllowances(freeBaggageAllowanceEntities)
    }

    /**
     * Only delegates to the converter; no database access happens here.
     */
    fun toDomainModel(bounds: List<ObdarioBoundItemEntityWithAll>, flightData: List<FlightDataEntity>) = toDomainConverter.toDomainModel(bounds, flightData)

    companion object {
        fun build(
            db: ObdarioDatabase
        ) = OrderBoundsLocal(
            db.boundDao(),
            BoundsToEntityConverter(),
            BoundsToDomainConverter()
        )
    }
}
