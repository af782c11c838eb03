package com.obdario.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obdario.ObdarioApplication
import com.obdario.R
import com.obdario.launch.LaunchActivity
import com.obdario.pushnotification.ObdarioNotificationChannels
import com.obdario.pushnotification.NotificationType

object NotificationUtil {

    val notificationManager: NotificationManager
        get() = ObdarioApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    fun sendNotification(message: String, title: String, id: Int) {
        val context: Context = ObdarioApplication.context
        // CLEAR_TOP reuses an existing LaunchActivity in the task and removes activities above it,
        // rather than stacking another copy.
        val intent = Intent(context, LaunchActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Request code 0 with FLAG_ONE_SHOT means the intent can be sent only once, and every
        // notification shares the same intent slot.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // From API 26 a notification must name a channel, so posts there go to the flight channel;
        // older versions use the constructor without a channel.
        val notificationBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // setup info for Android O - API level 26 and greater
                NotificationCompat.Builder(context, ObdarioNotificationChannels.flightChannel.id)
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
