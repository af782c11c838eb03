/*
 * Rebuilds the domain services tree from the stored entity graph loaded with all its relations.
 * The top-level call splits the stored service items into four status groups. Each group then
 * descends through service item, bound, segment, passenger and selection, with one method per
 * level. The segment level is the public list overload, and the bound level calls it too. At every
 * level the rows are sorted by their stored index before mapping, so the lists come back in the
 * positions they had when written. The class holds no state, so its methods can be called in any
 * order.
 */
package com.obdario.data.order.local.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.data.order.local.entity.PassengerServiceItemEntityWithAllRelations
import com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServiceSegmentItemEntityWithAllRelations
import com.obdario.data.order.local.entity.ServicesEntityWithAllRelations
import com.obdario.data.order.local.entity.filterByStatus
import com.obdario.data.order.model.ObdarioPassengerServiceItem
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServiceBoundItem
import com.obdario.data.order.model.ObdarioServiceItem
import com.obdario.data.order.model.ObdarioServiceSegmentItem
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.SegmentId

@StabilityInferred(parameters = 0)
internal class ServicesToDomainConverter {

    /**
     * Returns null when no services record was loaded. Otherwise it builds all four lists from the
     * same serviceItems collection by passing it through filterByStatus with "included",
     * "pending", "unconfirmed" and "unpaid". These strings must match the status values written on
     * the rows when they were saved, which ServicesToEntityConverter.toEntities takes from its
     * caller.
     */
    fun toDomainModel(item: ServicesEntityWithAllRelations?): ObdarioServices? {
        return item?.let {
            ObdarioServices(
                included = serviceItemEntityToDomainModel(
                    it.serviceItems.filterByStatus("included")
                ),
                pending = serviceItemEntityToDomainModel(
                    it.serviceItems.filterByStatus("pending")
                ),
                servicesOrder = it.services.servicesOrder,
                unconfirmed = serviceItemEntityToDomainModel(
                    it.serviceItems.filterByStatus("unconfirmed")
                ),
                unpaid = serviceItemEntityToDomainModel(
                    it.serviceItems.filterByStatus("unpaid")
                )
            )
        }
    }

    /**
     * This overload is public because bound conversion reuses it for each bound's segments.
     * sortedBy returns a new list ordered by segment index and is stable, so rows with an equal
     * index keep their loaded order. For example, rows loaded with indices 2, 0, 1 come out as the
     * segments stored at 0, 1, 2. The stored raw id is wrapped back into SegmentId here.
     */
    fun toDomainModel(items: List<ServiceSegmentItemEntityWithAllRelations>): List<ObdarioServiceSegmentItem> {
        return items.sortedBy { it.segment.index }.map {
            ObdarioServiceSegmentItem(
                arrival = it.segment.arrival,
                departure = it.segment.departure,
                id = SegmentId(it.segment.id),
                originalTotalPrice = it.segment.originalTotalPrice,
                passengers = passengerServiceItemEntityWithAllRelationsListToDomainModel(it.passengers),
                quantity = it.segment.quantity,
                totalPrice = it.segment.totalPrice
            )
        }
    }

    /**
     * Passengers of one segment are ordered by their own index, which starts from zero for each
     * segment. Each passenger's selections are then converted in turn.
     */
    private fun passengerServiceItemEntityWithAllRelationsListToDomainModel(items: List<PassengerServiceItemEntityWithAllRelations>): List<ObdarioPassengerServiceItem> {
        return items.sortedBy { it.passengerServiceItem.index }.map {
            ObdarioPassengerServiceItem(
                associatedInfantName = it.passengerServiceItem.associatedInfantName,
                firstName = it.passengerServiceItem.firstName,
                id = it.passengerServiceItem.id,
                lastName = it.passengerServiceItem.lastName,
                originalTotalPrice = it.passengerServiceItem.originalTotalPrice,
                quantity = it.passengerServiceItem.quantity,
                services = passengerServiceSelectionsToDomainModel(it.passengerServiceSelections)
            )
        }
    }

    /**
     * This is the leaf level: selections carry no further relations, so their fields are copied
     * one to one after sorting by index.
     */
    private fun passengerServiceSelectionsToDomainModel(items: List<PassengerServiceSelectionItemEntity>): List<ObdarioPassengerServiceSelectionItem> {
        return items.sortedBy { it.index }.map {
            ObdarioPassengerServiceSelectionItem(
                characteristics = it.characteristics,
                displayName = it.displayName,
                id = it.id,
                includedInTicketType = it.includedInTicketType,
                includedInTierBenefit = it.includedInTierBenefit,
                modifiable = it.modifiable,
                originalTotalPrice = it.originalTotalPrice,
                originalUnitPrice = it.originalUnitPrice,
                parameters = it.parameters,
                quantity = it.quantity,
                seatNumber = it.seatNumber,
                seatType = it.seatType,
                subCategory = it.subCategory,
                ticketed = it.ticketed,
                totalPrice = it.totalPrice,
                unitPrice = it.unitPrice,
                variant = it.variant,
            )
        }
    }

    /**
     * Orders a service item's bounds by index and fills each bound's segments through the public
     * segment overload.
     */
    private fun serviceBoundItemToDomainModel(items: List<ServiceBoundItemEntityWithAllRelations>): List<ObdarioServiceBoundItem> {
        return items.sortedBy { it.bound.index }.map {
            ObdarioServiceBoundItem(
                id = it.bound.id,
                originalTotalPrice = it.bound.originalTotalPrice,
                quantity = it.bound.quantity,
                segments = toDomainModel(it.segments),
                totalPrice = it.bound.totalPrice,
            )
        }
    }

    /**
     * This is the entry point for each status group. An empty group yields an empty list rather
     * than null, since mapping an empty list returns an empty list.
     */
    private fun serviceItemEntityToDomainModel(items: List<ServiceItemEntityWithAllRelations>): List<ObdarioServiceItem> {
        return items.sortedBy { it.serviceItem.index }.map {
            ObdarioServiceItem(
                bounds = serviceBoundItemToDomainModel(it.bounds),
                category = it.serviceItem.category,
                quantity = it.serviceItem.quantity,
                title = it.serviceItem.title,
                totalPrice = it.serviceItem.totalPrice
            )
        }
    }
}
