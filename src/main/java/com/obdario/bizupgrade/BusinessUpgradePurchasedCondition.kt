/*
 * Decides whether polling for a passenger's business upgrade on one flight should go on: it keeps
 * polling while the upgrade is in progress or its status is unknown, and stops on success,
 * waitlisted or failed.
 */
package com.obdario.bizupgrade

import com.obdario.PollDataCondition
import com.obdario.backend.AncillaryService
import com.obdario.model.BusinessUpgradeStatus
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo

class BusinessUpgradePurchasedCondition(private val pfi: PassengerFlightInfo, val flight: Flight) : PollDataCondition {
    override fun shouldContinuePolling(): Boolean {
        AncillaryService.getAncillaries(pfi)?.getAncillaryFlight(flight)?.let { flightAncillary ->
            return flightAncillary.upgradeStatus.let { upgradeStatus ->
                when (upgradeStatus) {
                    BusinessUpgradeStatus.BUSINESS_IN_PROGRESS -> true
                    BusinessUpgradeStatus.BUSINESS_SUCCESS -> false
                    BusinessUpgradeStatus.BUSINESS_WAITLISTED -> false
                    BusinessUpgradeStatus.BUSINESS_FAILED -> false
                    BusinessUpgradeStatus.UNABLE_TO_GET_STATUS->true
                    null -> true
                }
            }
        }
        // Reached when no ancillaries or no matching flight come back, so polling continues.
        return true
    }
}
