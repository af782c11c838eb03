/*
 * Derives tier progress figures from a profile's current period, using 0 for each count when there
 * is no current period; the two percentage fields are computed at construction, which forces their
 * lazy inputs right away.
 */
package com.obdario.profileui

import com.obdario.model.profile.Profile

data class TierModel(
    val profile: Profile
) {
    val collectedPoints: Int by lazy { profile.currentPeriod?.getTierPointsCollected() ?: 0 }
    val collectedPremiumPoints: Int by lazy { profile.currentPeriod?.getAySecretTierPoints() ?: 0 }
    val requiredPremiumPoints: Int by lazy { profile.currentPeriod?.getAySecretTierPointsRequired() ?: 0 }
    val flewPremiumFlights: Int by lazy { profile.currentPeriod?.getAySecretNumQFlightCalc() ?: 0 }
    val requiredPremiumFlights: Int by lazy { profile.currentPeriod?.getAySecretNumQFlightRequired() ?: 0 }
    /**
     * Truncated percentage, e.g. 45 of 60 gives 75 and 2 of 3 gives 66; with 0 required, 0/0 is
     * NaN and converts to 0, while a positive count over 0 converts to Int.MAX_VALUE.
     */
    val premiumPointsProgress: Int = ((collectedPremiumPoints.toDouble() / requiredPremiumPoints.toDouble()) * 100.0).toInt()
    val premiumFlightsProgress: Int = ((flewPremiumFlights.toDouble() / requiredPremiumFlights.toDouble()) * 100.0).toInt()
    val tier: Profile.Tier = profile.formattedTier
    val flewFlights: Int by lazy { profile.currentPeriod?.getQualifyingFlightsFlown() ?: 0 }
}
