/*
 * Persists an order's services as a tree of rows: a services row, then service items, bounds,
 * segments, passenger services and their selections. It also maps loaded rows back to the domain
 * model. Each insert level returns the generated ids of its rows, and the next level walks the
 * same nested lists in the same order to give each child its parent's id. The calls in
 * insertServices must therefore run top-down, since every level needs the ids produced by the
 * level above it.
 */
package com.obdario.data.order.local

import com.obdario.domain.order.model.OrderId
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.ServicesToDomainConverter
import com.obdario.data.order.local.converters.ServicesToEntityConverter
import com.obdario.data.order.local.dao.ServicesDao
import com.obdario.data.order.local.entity.ServicesEntityWithAllRelations
import com.obdario.data.order.model.ObdarioServices

/**
 * Instances are created only through build, which takes the DAO from the database and creates its
 * own pair of converters.
 */
class OrderServicesLocal private constructor(
    private val servicesDao: ServicesDao,
    private val toEntityConverter: ServicesToEntityConverter,
    private val toDomainConverter: ServicesToDomainConverter
) {
    companion object {
        fun build(db: ObdarioDatabase) = OrderServicesLocal(
            db.servicesDao(),
            ServicesToEntityConverter(),
            ServicesToDomainConverter()
        )
    }

    // Each level consumes the parent ids in the same order the parent rows were inserted:
    // included, pending, unpaid, unconfirmed.
    suspend fun insertServices(services: ObdarioServices, orderId: OrderId) {
        // The services row goes in first, and its returned id is not used; the item rows are
        // linked through orderId instead.
        servicesDao.insertServices(toEntityConverter.toEntity(services, orderId))
        // The four lists are joined in a fixed order and inserted in one call, and insertBounds
        // reads the returned ids by position in that same order. For example, two included items
        // and one pending item give three ids, and the third id belongs to the pending item.
        val serviceItemIds = servicesDao.insertServiceItems(toEntityConverter.toEntities(services.included, orderId, "included") + toEntityConverter.toEntities(services.pending, orderId, "pending") + toEntityConverter.toEntities(services.unpaid, orderId, "unpaid") + toEntityConverter.toEntities(services.unconfirmed, orderId, "unconfirmed"))
        val boundIds = insertBounds(services, serviceItemIds)
        val segmentIds = insertSegments(services, boundIds)
        val passengerServiceIds = insertPassengerServices(services, segmentIds)
        insertPassengerServiceSelections(services, passengerServiceIds)
    }

    /**
     * The four lambdas share index, which advances once per service item. With ids [10, 11, 12]
     * from two included items and one pending item, the pending item's bounds get 12. The parts
     * joined by + are evaluated left to right, so the walk keeps insertion order. A null list adds
     * no rows and uses no id. If there are fewer ids than items, the call throws
     * IndexOutOfBoundsException.
     */
    private suspend fun insertBounds(services: ObdarioServices, serviceItemIds: List<Number>): List<Long> {
        var index = 0
        val boundEntities =
            services.included?.flatMap { serviceItem -> toEntityConverter.toServiceBoundItemEntityEntity(serviceItem.bounds, serviceItemId = serviceItemIds[index++].toLong()) }
                .orEmpty() +
                services.pending?.flatMap { serviceItem -> toEntityConverter.toServiceBoundItemEntityEntity(serviceItem.bounds, serviceItemId = serviceItemIds[index++].toLong()) }
                    .orEmpty() +
                services.unpaid?.flatMap { serviceItem -> toEntityConverter.toServiceBoundItemEntityEntity(serviceItem.bounds, serviceItemId = serviceItemIds[index++].toLong()) }
                    .orEmpty() +
                services.unconfirmed?.flatMap { serviceItem -> toEntityConverter.toServiceBoundItemEntityEntity(serviceItem.bounds, serviceItemId = serviceItemIds[index++].toLong()) }
                    .orEmpty()
        return servicesDao.insertServiceBounds(boundEntities)
    }

    /**
     * This is the same positional walk one level down: index advances once per bound across every
     * item of all four lists. So boundIds must hold exactly one id per bound, in the order
     * insertBounds built them.
     */
    private suspend fun insertSegments(services: ObdarioServices, boundIds: List<Long>): List<Long> {
        var index = 0
        val boundEntities =
            services.included?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> toEntityConverter.toServiceSegmentItemEntity(bound.segments, boundItemId = boundIds[index++]) } }.orEmpty() +
                services.pending?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> toEntityConverter.toServiceSegmentItemEntity(bound.segments, boundItemId = boundIds[index++]) } }.orEmpty() +
                services.unpaid?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> toEntityConverter.toServiceSegmentItemEntity(bound.segments, boundItemId = boundIds[index++]) } }.orEmpty() +
                services.unconfirmed?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> toEntityConverter.toServiceSegmentItemEntity(bound.segments, boundItemId = boundIds[index++]) } }.orEmpty()
        return servicesDao.insertServiceSegments(boundEntities)
    }

    /**
     * Here index advances once per segment, walking item, then bound, then segment. This consumes
     * segmentIds in exactly the order insertSegments produced its rows.
     */
    private suspend fun insertPassengerServices(services: ObdarioServices, segmentIds: List<Long>): List<Long> {
        var index = 0
        val passengerEntities =
            services.included?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> toEntityConverter.toPassengerServiceItemEntityEntity(segment.passengers, segmentItemId = segmentIds[index++]) } } }.orEmpty() +
                services.pending?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> toEntityConverter.toPassengerServiceItemEntityEntity(segment.passengers, segmentItemId = segmentIds[index++]) } } }.orEmpty() +
                services.unpaid?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> toEntityConverter.toPassengerServiceItemEntityEntity(segment.passengers, segmentItemId = segmentIds[index++]) } } }.orEmpty() +
                services.unconfirmed?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> toEntityConverter.toPassengerServiceItemEntityEntity(segment.passengers, segmentItemId = segmentIds[index++]) } } }.orEmpty()
        return servicesDao.insertPassengerServices(passengerEntities)
    }

    /**
     * At the deepest level, each passenger takes one passengerServiceIds entry, and its services
     * become selection rows tied to that id. Nothing is returned because no level sits below this
     * one.
     */
    private suspend fun insertPassengerServiceSelections(services: ObdarioServices, passengerServiceIds: List<Long>) {
        var index = 0

        val selections =
            services.included?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> segment.passengers.flatMap { passenger -> toEntityConverter.toEntity(passenger.services, passengerServiceItemId = passengerServiceIds[index++]) } } } }.orEmpty() +
                services.pending?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> segment.passengers.flatMap { passenger -> toEntityConverter.toEntity(passenger.services, passengerServiceItemId = passengerServiceIds[index++]) } } } }.orEmpty() +
                services.unpaid?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> segment.passengers.flatMap { passenger -> toEntityConverter.toEntity(passenger.services, passengerServiceItemId = passengerServiceIds[index++]) } } } }.orEmpty() +
                services.unconfirmed?.flatMap { serviceItem -> serviceItem.bounds.flatMap { bound -> bound.segments.flatMap { segment -> segment.passengers.flatMap { passenger -> toEntityConverter.toEntity(passenger.services, passengerServiceItemId = passengerServiceIds[index++]) } } } }.orEmpty()
        servicesDao.insertPassengerServiceSelections(selections)
    }

    /**
     * Delegates directly to the converter, and a null argument is passed through unchanged.
     */
    fun toDomainModel(services: ServicesEntityWithAllRelations?) = toDomainConverter.toDomainModel(services)
}
