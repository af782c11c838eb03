/*
 * Merges previews built from full orders with stored previews, dropping any stored preview whose
 * id matches an order, then sorts them all by first departure.
 */
package com.obdario.domain.order

import com.obdario.data.order.OrderListItem
import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.data.orderpreview.model.OrderPreview

internal fun createOrderPreviews(
    orderPreviews: List<OrderPreview>,
    orderListItems: List<OrderListItem>
): List<OrderPreview> {

    val orderPreviewsInternal = orderListItems.map { orderListItem ->

        val orderId = orderListItem.orderId

        // An order must have at least one passenger or first() throws NoSuchElementException; a
        // null last name becomes empty.
        val lastName: String = orderListItem.passengers.first().lastName.orEmpty()

        val passengers = orderListItem.passengers.size

        val bounds: List<BoundPreviewInternal> =
            orderListItem.bounds.map { bound ->
                BoundPreviewInternal.from(bound, orderListItem.locations)
            }

        OrderPreview(
            bounds,
            null,
            id = orderId,
            lastName = lastName,
            numberOfTravelers = passengers
        )
    }

    // Unlike createBoundListItems, every order id hides its stored preview here, even for an order
    // with no bounds.
    val previousOrderIds = orderListItems.map { it.orderId }

    val uniqueOrderPreviews = orderPreviews.filterNot { previousOrderIds.contains(it.id) }

    return (orderPreviewsInternal + uniqueOrderPreviews).sortedWith(
        OrderPreviewDepartureComparator<OrderPreview>()
    )
}
