package com.obdario.util.upgrade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.logger.Log
import com.obdario.util.upgrade.worker.RefetchLegacyBookingsFromOrdersApiWorker

/**
 * Receives an event when the app package is replaced (ACTION_MY_PACKAGE_REPLACED).
 *
 * Through this event we schedule a worker that refetches legacy bookings from the orders API.
 */
class PackageReplacedReceiver : BroadcastReceiver() {

    /**
     * Only ACTION_MY_PACKAGE_REPLACED schedules the refetch; any other action is just logged and
     * ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("PackageReplacedReceiver($intent)")
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Logged before scheduling so analytics show the trigger even if scheduling throws.
            FirebaseGA4Analytics.logMessage("Scheduling legacy booking refetch due to ${intent.action}")
            RefetchLegacyBookingsFromOrdersApiWorker.schedule(context)
        }
    }
}
