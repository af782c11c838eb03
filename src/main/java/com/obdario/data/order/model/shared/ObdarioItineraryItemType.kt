/*
 * Two-value enum distinguishing flight entries from layover entries in an itinerary.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioItineraryItemType {
    FLIGHT,
    LAYOVER
}
