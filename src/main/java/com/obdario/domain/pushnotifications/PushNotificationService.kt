/*
 * parsePushNotification forwards both arguments to the parser, which is built once with the order
 * repository and the default dispatchers. now is passed in rather than read here, so the caller
 * chooses the time used.
 */
package com.obdario.domain.pushnotifications

import com.obdario.data.order.OrderRepository
import com.obdario.util.DefaultDispatcherProvider
import java.time.OffsetDateTime

/**
 * Turns a received push payload into what it is about, through [PushNotificationParser].
 */
class PushNotificationService(private val parser: PushNotificationParser) {

    suspend fun parsePushNotification(extrasObdarioPush: String?, now: OffsetDateTime) =
        parser.parsePushNotification(extrasObdarioPush, now)

    companion object {
        @Volatile
        private var instance: PushNotificationService? = null

        // Double-checked locking: @Volatile lets the unlocked read see a fully built instance, and
        // the lock keeps a second one from being made.
        fun getInstance(): PushNotificationService = instance ?: synchronized(this) {
            instance ?: PushNotificationService(
                PushNotificationParser(OrderRepository.getInstance(), DefaultDispatcherProvider)
            ).also { instance = it }
        }
    }
}
