/*
 * Three seat states for a boarding pass: available, blocked or occupied.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep

@Keep
enum class ObdarioBoardingPassSeatAvailabilityStatus {
    AVAILABLE,
    BLOCKED,
    OCCUPIED,
}
