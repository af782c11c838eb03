/*
 * Decides whether to keep polling for a travel class upgrade booking, using locally stored offers,
 * the order's flight and the status the offers service derives from them.
 */
package com.obdario.data.order.remote.polling

import com.obdario.data.common.remote.PollDataCondition
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.order.OrderService
import kotlinx.coroutines.flow.firstOrNull

class TravelClassUpgradeBookingPollingCondition(
    private val mobileOffersService: MobileOffersService,
    private val flightKey: OrderFlightKey,
    private val orderService: OrderService,
    private val upgradeProductName: String
) : PollDataCondition {

    override suspend fun shouldContinuePolling() : Boolean {
        // Reads only the first value the local offers flow emits, so each check is a one-time
        // lookup; an empty flow gives null.
        val mobileOffersEntity = mobileOffersService.getOffersLocal(flightKey.orderId.value).firstOrNull()

        // A missing offers entity, upgrade offer or flight counts as not ready yet, so polling
        // continues instead of failing.
        val upgradeOffer = mobileOffersEntity?.oneUpgradeOffer ?: return true
        val flight = orderService.findFlightByOrderFlightKey(flightKey) ?: return true
        val status = mobileOffersService.getTravelClassUpgradeStatus(upgradeProductName, upgradeOffer, flight)
        // Polling stops once the upgrade has reached a final status
        return when (status) {
            "SUCCESS", "WAITLISTED", "FAILED" -> false
            else -> true
        }
    }
}
