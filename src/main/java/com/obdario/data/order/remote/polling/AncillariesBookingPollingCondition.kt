/*
 * Keeps polling an order until the ancillaries just bought for one flight segment show up in its
 * services. init must run before shouldContinuePolling, since it fills both lateinit maps and
 * reading them earlier throws. It snapshots the current quantity per bought category, then adds
 * the bought amounts to get the target totals. Each later poll re-reads the order through the same
 * counting helper and compares the whole map against those targets.
 */
package com.obdario.data.order.remote.polling

import com.obdario.data.common.remote.PollDataCondition
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.getPassengerServiceSelectionItemsAndGroupByCategory
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight

class AncillariesBookingPollingCondition(
    private val flightKey: OrderFlightKey,
    private val boughtAncillaryAmountPerCategory: Map<AncillaryCategory, Int>,
    private val orderService: OrderService
) : PollDataCondition {
    // When e.g. 3 bowls and 1 sandwich bought, this map will have:
    // {MEALS -> 4}
    private lateinit var expectedAmountsPerCategory: Map<AncillaryCategory, Int>
    private lateinit var ancillaryVariantsAmountBeforePurchase: Map<AncillaryCategory, Int>

    /**
     * Example: the snapshot has {MEALS -> 2} and 4 meals were bought, so expected becomes {MEALS
     * -> 6}. Only keys present in the snapshot get an expected entry.
     */
    override suspend fun init() {
        val ancillaryCategoriesBoughtAndInNeedOfPolling = boughtAncillaryAmountPerCategory.keys.toList()
        ancillaryVariantsAmountBeforePurchase = getCurrentAncillaryVariantsAmountPerCategory(ancillaryCategoriesBoughtAndInNeedOfPolling)

        expectedAmountsPerCategory = ancillaryVariantsAmountBeforePurchase.mapValues { (category, amount) ->
            amount + (boughtAncillaryAmountPerCategory[category] ?: 0)
        }
    }

    override suspend fun shouldContinuePolling(): Boolean {
        val ancillaryCategoriesBoughtAndInNeedOfPolling = boughtAncillaryAmountPerCategory.keys.toList()
        // Polling stops only when the maps are exactly equal. A total above the target also keeps
        // polling.
        return getCurrentAncillaryVariantsAmountPerCategory(ancillaryCategoriesBoughtAndInNeedOfPolling) != expectedAmountsPerCategory
    }

    private suspend fun getCurrentAncillaryVariantsAmountPerCategory(ancillaryCategories: List<AncillaryCategory>): Map<AncillaryCategory, Int> {
        val orderId = flightKey.orderId
        // If the order, the flight or its services are missing, this returns an empty map rather
        // than failing.
        val order = orderService.getOrder(orderId) ?: return emptyMap()
        val flight = order.findFlightByFlightKey(flightKey) ?: return emptyMap()
        val orderServices = order.services ?: return emptyMap()

        return findAncillariesAmountForAllPassengers(ancillaryCategories, flight, orderServices)
    }

    /**
     * The predicates keep only items in the polled categories that belong to this flight's segment
     * id and have a positive quantity. The remaining quantities are summed per category, with a
     * null quantity counted as 0.
     */
    private fun findAncillariesAmountForAllPassengers(
        ancillaryCategories: List<AncillaryCategory>,
        flight: Flight,
        orderServices: ObdarioServices
    ) = orderServices
        .included
        .getPassengerServiceSelectionItemsAndGroupByCategory(
            { serviceItem -> serviceItem.category in ancillaryCategories },
            { it.id == flight.segmentId },
            { passengerServiceItem -> (passengerServiceItem.quantity ?: 0) > 0 },
            { it.quantity?.let { quantity -> quantity > 0 } == true }
        ).mapValues { (_, passengerSelectionItems) ->
            passengerSelectionItems.sumOf { it.quantity ?: 0 }
        }
}
