/*
 * Narrows each emitted order item list to its valid bounds, judged against the booking expiry days
 * from the repository's remote config service.
 */
package com.obdario.data.order

import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterCollector(
    private val downstream: FlowCollector<List<OrderListItem>>,
    private val repository: OrderRepository
) : FlowCollector<List<OrderListItem>> {

    override suspend fun emit(value: List<OrderListItem>) {
        // Fetched per emission, so each list uses the config value current at that moment.
        val daysToExpireBooking = repository.remoteConfigService.getDaysToExpireBooking()
        // Keeps only valid bounds and drops items that have none left
        downstream.emit(
            value.mapNotNull { item ->
                val validBounds = item.bounds.filterValidBounds(daysToExpireBooking)
                if (validBounds.isEmpty()) null else item.copy(bounds = validBounds)
            }
        )
    }
}
