/*
 * Builds the app's two Android notification channels from string resources and registers both in
 * one call through NotificationUtil, which requires the application context to be available.
 */
package com.obdario.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager

import com.obdario.ObdarioApplication
import com.obdario.R
import com.obdario.util.notifications.NotificationUtil

object ObdarioNotificationChannels {

    /**
     * A custom getter, so each read builds a new NotificationChannel from the current strings
     * rather than reusing a cached instance.
     */
    val FlightChannel
        get() =
            ObdarioApplication.run {
                NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.flight_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(R.string.flight_channel_description)
                }
            }

    /**
     * Low importance makes Android post these notifications without sound.
     */
    val MigrationWorkerChannel
        get() =
            ObdarioApplication.run {
                NotificationChannel(
                    context.getString(R.string.migration_worker_notification_channel_id),
                    context.getString(R.string.migration_worker_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = context.getString(R.string.migration_worker_channel_description)
                }
            }

    /**
     * Filled once when the object is first used, so both getters run then and
     * ObdarioApplication.context must already be set.
     */
    private val AllChannels = arrayOf(FlightChannel, MigrationWorkerChannel)

    fun registerNotificationChannels() {
        NotificationUtil.createNotificationChannels(*AllChannels)
    }
}
