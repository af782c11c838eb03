/*
 * Serializable denied-boarding state: an optional compensation plus two flags that decide whether
 * a bottom sheet appears.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioVoluntaryDeniedBoarding(
    val compensation: ObdarioVoluntaryDeniedBoardingCompensation?,
    val isAllowedToUseVoluntaryDeniedBoarding: Boolean,
    val isOptedIn: Boolean
) {
    /**
     * True only when use is allowed and not opted in; compensation plays no part.
     */
    fun shouldShowBottomSheet(): Boolean =
        isAllowedToUseVoluntaryDeniedBoarding && !isOptedIn
}
