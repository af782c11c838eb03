/*
 * Top bar data for one bound: the route text, an optional stopover summary and a departure time
 * that may be null.
 */
package com.obdario.ui.journey.newflightview.topbar

import java.time.LocalDateTime

data class BoundTopBarUiModel(
    val originArrival: String,
    val stopover: Stopover?,
    val departureDateTime: LocalDateTime?,
) {
    sealed interface Stopover {
        data class Single(val cityName: String) : Stopover
        data class Multiple(val count: Int) : Stopover
    }
}
