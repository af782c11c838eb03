/*
 * Preview filter that accepts every passenger, so every passenger in a preview model renders.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.itinerary

import com.obdario.data.order.model.PassengerId

internal object ItinerarySectionPreviewFilter1 : (PassengerId) -> Boolean {
    override fun invoke(passengerId: PassengerId): Boolean = true
}
