/*
 * Performs one order refresh. It flags the refresh as in progress, cancels the previous job and
 * calls refreshOrdersNoLock. Whatever the outcome, it then stores the next refresh time.
 */
package com.obdario.domain.order

import com.obdario.Configuration
import com.obdario.logger.Log

import java.time.Instant

import kotlinx.coroutines.Job

internal class StartedRefreshJob (
    private val service: OrderService,
    private val previousJob: Job?,
    private val forceUpdate: Boolean
) {
    suspend fun run() {
        try {
            service._isRefreshInProgress.emit(true)
            service.cancelPreviousJob(previousJob)
            service.refreshOrdersNoLock(forceUpdate = forceUpdate)
        } catch (e: Throwable) {
            service.firebaseGA4Analytics.trackException(e)
            Log.e("Error in launchRefreshBookings", e)
        } finally {
            // This runs in finally, so it is written on success and on failure. For example, if
            // the cache setting were 300 seconds, a refresh at 12:00:00 stores 12:05:00.
            service.sharedPrefsDataLocal.setOrdersRefreshedAt(Instant.now().plusSeconds(Configuration.ORDERS_REFRESH_CACHE_SECONDS))
        }
    }
}
