/*
 * Groups five eligibility values, one per travel requirement category, into a serializable data
 * class.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * All five fields lack defaults, so decoding fails unless the input supplies every one.
 */
@Serializable
@Keep
data class ObdarioTravelRequirementsEligibilities(
    val destinationAddress: ObdarioTravelRequirementsEligibility,
    val emergencyContactDetails: ObdarioTravelRequirementsEligibility,
    val passengerInformation: ObdarioTravelRequirementsEligibility,
    val residencyAddress: ObdarioTravelRequirementsEligibility,
    val travelDocument: ObdarioTravelRequirementsEligibility
)
