/*
 * Groups five travel requirement eligibilities, from destination address to travel document, each
 * as one Eligibility.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.model.shared.CompletionStatus

data class TravelRequirementsEligibilities(
    val destinationAddress: Eligibility,
    val emergencyContactDetails: Eligibility,
    val passengerInformation: Eligibility,
    val residencyAddress: Eligibility,
    val travelDocument: Eligibility
) {
    /**
     * Status is nullable on its own, apart from whether the item is required.
     */
    data class Eligibility(
        val required: Boolean,
        val status: CompletionStatus?
    )
}
