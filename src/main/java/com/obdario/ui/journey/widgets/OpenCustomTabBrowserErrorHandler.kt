package com.obdario.ui.journey.widgets

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.logger.Log

/**
 * Logs and tracks a failure to open a URL in a custom tab.
 */
internal object OpenCustomTabBrowserErrorHandler {
    /**
     * Logs the failure and reports it to analytics; the exception is not rethrown.
     */
    fun handle(e: Throwable) {
        Log.e("Failed to launchUrl:" + e)
        FirebaseGA4Analytics.trackException(e)
    }
}
