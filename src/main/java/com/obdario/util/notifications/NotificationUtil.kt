package com.obdario.util.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obdario.ObdarioApplication
import com.obdario.R
import com.obdario.pushnotification.ObdarioNotificationChannels
import com.obdario.pushnotification.NotificationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object NotificationUtil {

    val notificationManager: NotificationManager
        get() = ObdarioApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    /**
     * Whether the user lets the app post notifications, read on each collection.
     */
    val arePushNotificationsEnabledFlow: Flow<Boolean>
        get() = flow { emit(NotificationManagerCompat.from(ObdarioApplication.context).areNotificationsEnabled()) }

    fun createNotificationChannels(vararg channels: NotificationChannel) {
        notificationManager.createNotificationChannels(channels.toList())
    }

    fun createAndSendGCMNotification(message: String, title: String, id: Int, extras: Bundle? = null) {
        val context: Context = ObdarioApplication.context
        // CLEAR_TOP reuses an existing launch activity in the task and removes activities above
        // it, rather than stacking another copy. The extras reach the launch activity.
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            extras?.let { putExtras(it) }
        }
        // The notification id is the request code, so each notification id has its own one-shot
        // intent slot, and FLAG_UPDATE_CURRENT refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // From API 26 a notification must name a channel, so posts there go to the flight channel;
        // older versions use the constructor without a channel.
        val notificationBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // setup info for Android O - API level 26 and greater
                NotificationCompat.Builder(context, ObdarioNotificationChannels.FlightChannel.id)
            } else {
                NotificationCompat.Builder(context)
            }
        notificationBuilder
            .setSmallIcon(R.drawable.ic_obdario_emblem_white)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(pendingIntent, true)
            .setContentIntent(pendingIntent)

        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        notificationManager.notify(id, notificationBuilder.build())
    }

    fun cancel(id: Int) = notificationManager.cancel(id)

    /**
     * Boarding, check-in and gate-change notifications are posted under their NotificationType
     * ids, so cancelling those ids removes them.
     */
    fun clearFlightSpecificNotifications() {
        cancel(NotificationType.BOARDING.id)
        cancel(NotificationType.CHECKIN.id)
        cancel(NotificationType.GATE_CHANGED.id)
    }
}
