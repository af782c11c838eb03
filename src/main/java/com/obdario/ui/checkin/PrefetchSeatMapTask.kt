/*
 * Asks the view model's seat map service to prefetch the seat map for one flight each time run is
 * called.
 */
package com.obdario.ui.checkin

import com.obdario.domain.order.model.Flight

/**
 * Task for prefetching seat map data
 */
private class PrefetchSeatMapTask(
    private val viewModel: MobileCheckInViewModel,
    private val flight: Flight
) {
    suspend fun run() {
        viewModel.seatMapService.prefetchSeatMap(flight)
    }
}
