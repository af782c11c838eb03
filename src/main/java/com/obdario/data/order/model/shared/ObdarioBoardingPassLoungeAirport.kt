/*
 * Two-value enum telling the departure airport apart from the arrival airport.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioBoardingPassLoungeAirport {
    DEPARTURE,
    ARRIVAL,
}
