/*
 * Three itinerary note constants; @Keep keeps their names through code shrinking.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioItineraryNote {
    REQUIRES_AIRPORT_CHANGE,
    HAS_NEXT_DAY_TRANSFER,
    HAS_LONG_TRANSFER
}
