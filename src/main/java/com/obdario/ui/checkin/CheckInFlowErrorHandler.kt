package com.obdario.ui.checkin

import com.obdario.analytics.trackers.FirebaseGA4Analytics

/**
 * Error handler for check-in flow
 */
private object CheckInFlowErrorHandler {
    fun handle(e: Throwable) {
        // Exceptions are only reported to analytics here; nothing is rethrown or shown to the
        // user.
        FirebaseGA4Analytics.trackException(e)
    }
}
