/*
 * Flattens the domain services tree into database entities, one method per level: the services
 * header, service items, bounds, segments, passengers and passenger selections. Each method
 * converts only its own level and does not descend into child lists, so the caller walks the tree
 * and calls the child method with the parent's id. Child rows are linked upward by an order id or
 * a Long parent id, which must therefore be known before the children are converted. The class
 * keeps no state between calls.
 */
package com.obdario.data.order.local.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.data.order.local.entity.PassengerServiceItemEntity
import com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntity
import com.obdario.data.order.local.entity.ServiceItemEntity
import com.obdario.data.order.local.entity.ServiceSegmentItemEntity
import com.obdario.data.order.local.entity.ServicesEntity
import com.obdario.data.order.model.ObdarioPassengerServiceItem
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServiceBoundItem
import com.obdario.data.order.model.ObdarioServiceItem
import com.obdario.data.order.model.ObdarioServiceSegmentItem
import com.obdario.data.order.model.ObdarioServices
import com.obdario.domain.order.model.OrderId

// Each entity stores its position in the source list as index, so the order can be restored when reading.
@StabilityInferred(parameters = 0)
internal class ServicesToEntityConverter {

    /**
     * Keeps only the order id and servicesOrder. The four status lists of ObdarioServices are not
     * stored here; they are written through toEntities, once per status.
     */
    internal fun toEntity(item: ObdarioServices, orderId: OrderId) : ServicesEntity {
        return ServicesEntity(
            orderId = orderId.value,
            servicesOrder = item.servicesOrder
        )
    }

    /**
     * A null list becomes an empty list, so a missing status group writes no rows. The status
     * argument is copied onto every row and is the only record of which group an item belongs to.
     * The reading converter selects groups with "included", "pending", "unconfirmed" and "unpaid".
     */
    internal fun toEntities(items: List<ObdarioServiceItem>?, orderId: OrderId, status: String): List<ServiceItemEntity> {
        return items?.mapIndexed { index, item ->
            ServiceItemEntity(
                orderId = orderId.value,
                index = index,
                category = item.category,
                quantity = item.quantity,
                title = item.title,
                totalPrice = item.totalPrice,
                status = status
            )
        } ?: emptyList()
    }

    /**
     * Index counts from zero within this call, so it is a position among one service item's bounds
     * only. For example, bounds [A, B] get indices 0 and 1 whatever other service items hold.
     */
    internal fun toServiceBoundItemEntityEntity(bounds: List<ObdarioServiceBoundItem>, serviceItemId: Long) : List<ServiceBoundItemEntity> {
        return bounds.mapIndexed { index, item ->
            ServiceBoundItemEntity(
                serviceItemId = serviceItemId,
                index = index,
                id = item.id,
                originalTotalPrice = item.originalTotalPrice,
                quantity = item.quantity,
                totalPrice = item.totalPrice
            )
        }
    }

    /**
     * The SegmentId wrapper is unwrapped to its raw segmentId for storage, and the reading side
     * wraps it again.
     */
    internal fun toServiceSegmentItemEntity(items: List<ObdarioServiceSegmentItem>, boundItemId: Long) : List<ServiceSegmentItemEntity> {
        return items.mapIndexed { index, segment ->
            ServiceSegmentItemEntity(
                boundItemId = boundItemId,
                index = index,
                arrival = segment.arrival,
                departure = segment.departure,
                id = segment.id.segmentId,
                originalTotalPrice = segment.originalTotalPrice,
                quantity = segment.quantity,
                totalPrice = segment.totalPrice
            )
        }
    }

    /**
     * Passenger rows hang off one segment row through segmentItemId. Their selections are
     * converted separately, with the toEntity overload that takes a passengerServiceItemId.
     */
    internal fun toPassengerServiceItemEntityEntity(items: List<ObdarioPassengerServiceItem>, segmentItemId: Long) : List<PassengerServiceItemEntity> {
        return items.mapIndexed { index, item ->
            PassengerServiceItemEntity(
                segmentItemId = segmentItemId,
                index = index,
                associatedInfantName = item.associatedInfantName,
                firstName = item.firstName,
                id = item.id,
                lastName = item.lastName,
                originalTotalPrice = item.originalTotalPrice,
                quantity = item.quantity
            )
        }
    }

    /**
     * This shares its name with the header toEntity but takes a different parameter list. It
     * produces the leaf selection rows, copying fields one to one and adding the parent id and a
     * zero-based index.
     */
    internal fun toEntity(items: List<ObdarioPassengerServiceSelectionItem>, passengerServiceItemId: Long) : List<PassengerServiceSelectionItemEntity> {
        return items.mapIndexed { index, item ->
            PassengerServiceSelectionItemEntity(
                passengerServiceItemId = passengerServiceItemId,
                index = index,
                characteristics = item.characteristics,
                displayName = item.displayName,
                id = item.id,
                includedInTicketType = item.includedInTicketType,
                includedInTierBenefit = item.includedInTierBenefit,
                modifiable = item.modifiable,
                originalTotalPrice = item.originalTotalPrice,
                originalUnitPrice = item.originalUnitPrice,
                parameters = item.parameters,
                quantity = item.quantity,
                seatNumber = item.seatNumber,
                seatType = item.seatType,
                subCategory = item.subCategory,
                ticketed = item.ticketed,
                totalPrice = item.totalPrice,
                unitPrice = item.unitPrice,
                variant = item.variant,
            )
        }
    }
}
