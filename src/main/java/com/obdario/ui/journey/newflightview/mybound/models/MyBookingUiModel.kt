/*
 * Bundles four sub-models a booking view shows: order reference, offers and allowances, booking
 * management and other bounds.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.ui.journey.newflightview.mybound.components.included.OffersAndAllowancesUiModel

data class MyBookingUiModel(
    val orderReferenceUiModel: OrderReferenceUiModel,
    val offersAndAllowancesModel: OffersAndAllowancesUiModel,
    val manageBookingUiModel: ManageBookingUiModel,
    val otherBoundsUiModel: OtherBoundsUiModel,
)
