/*
 * Persists an order's display items, their services and the services' additional sections in three
 * parent-first passes, so that each child row can carry its parent's generated id. It also hands
 * stored rows with their relations to a converter that builds the domain model. The constructor is
 * private, so instances come only from build, which takes the DAO and both converters from a
 * database.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.DisplayItemsToDomainConverters
import com.obdario.data.order.local.converters.DisplayItemsToEntityConverters
import com.obdario.data.order.local.dao.DisplayItemDao
import com.obdario.data.order.local.entity.DisplayItemEntityWithAllRelations
import com.obdario.data.order.remote.model.OrderResponse
import java.util.IdentityHashMap

class DisplayItemsLocal private constructor(
    private val displayItemDao: DisplayItemDao,
    private val toEntityConverters: DisplayItemsToEntityConverters,
    private val toDomainConverter: DisplayItemsToDomainConverters,
) {
    suspend fun insertDisplayItems(order: OrderResponse) {
        val (displayItems, displayItemServices, additionalSections, serviceDisplayItemMappings) = toEntityConverters.toEntity(
            order.fetchOrderDisplayItems,
            order.id,
        )
        // Generated row ids keyed by entity instance, used to link children to their inserted parents
        val serviceIdMapping = IdentityHashMap<Any, Long>()
        // Display items are inserted first, and the loop below assumes the returned ids line up by
        // index with the list passed in.
        val displayItemsIds = displayItemDao.insertDisplayItems(displayItems)
        displayItemsIds.forEachIndexed { index, id ->
            serviceIdMapping[displayItems[index]] = id
        }
        // Each service points at its parent display item's generated id: items A and B stored as
        // ids 10 and 11 give a service whose parent is B a displayItemId of 11. A parent missing
        // from the map throws at the !! operator.
        val parentMappedServices = displayItemServices.map {
            val parentId = serviceDisplayItemMappings[it]
            it.copy(
                displayItemId = serviceIdMapping[parentId]!!,
            )
        }
        val serviceIds = displayItemDao.insertServices(parentMappedServices)
        // Ids are stored under the original service instances, not the copies, because the parent
        // references made by the converter can only point at the originals.
        serviceIds.forEachIndexed { index, id ->
            serviceIdMapping[displayItemServices[index]] = id
        }
        // Sections come last because their parent service ids exist only after the service insert.
        val parentMappedAdditionalSections = additionalSections.map {
            val parentId = serviceDisplayItemMappings[it]
            it.copy(
                displayItemServiceId = serviceIdMapping[parentId]!!,
            )
        }
        displayItemDao.insertAdditionalSections(parentMappedAdditionalSections)
    }

    fun toDomainModel(displayItems: List<DisplayItemEntityWithAllRelations>) =
        toDomainConverter.toDomainModel(displayItems)

    companion object {
        fun build(db: ObdarioDatabase) = DisplayItemsLocal(
            displayItemDao = db.displayItemDao(),
            toEntityConverters = DisplayItemsToEntityConverters(),
            toDomainConverter = DisplayItemsToDomainConverters(),
        )
    }
}
