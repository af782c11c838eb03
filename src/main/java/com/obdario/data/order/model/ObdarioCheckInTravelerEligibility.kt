/*
 * Holds one check-in eligibility result that covers a group of travelers, and is read through
 * kotlinx serialization.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Ids decode through PassengerIdSerializer, and reason and voluntaryDeniedBoarding become null
 * when absent.
 */
@Serializable
@Keep
data class ObdarioCheckInTravelerEligibility(
	val isAllowedToUseCheckIn: Boolean,
	val isAllowedToAcceptCheckIn: Boolean,
	val isAllowedToUseBoardingPass: Boolean,
	val isCheckedIn: Boolean,
	val reason: String? = null,
	val travelerIds: List<@Serializable(with = PassengerIdSerializer::class) PassengerId>,
	val voluntaryDeniedBoarding: ObdarioVoluntaryDeniedBoarding? = null
)
