/*
 * Pairs the eligibility and opt-in flags with a compensation that may be null.
 */
package com.obdario.data.order.local.entity

data class ObdarioVoluntaryDeniedBoardingEntity(
    val compensation: ObdarioVoluntaryDeniedBoardingCompensationEntity?,
    val isAllowedToUseVoluntaryDeniedBoarding: Boolean,
    val isOptedIn: Boolean
)
