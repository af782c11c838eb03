/*
 * Enumerates the notes that can flag a bound, covering transfers and disruptions.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioBoundNote {
    HAS_NEXT_DAY_TRANSFER,
    REQUIRES_AIRPORT_CHANGE,
    DISRUPTION_CHANGE,
    DISRUPTION_TIME_CHANGE
}
