/*
 * Only UnknownMessageParseResult may lack a flight, and only
 * BusinessUpgradeNotificationParseResult may lack its upgrade details. ParseError carries no
 * payload at all, just a reason whose code goes to tracking.
 */
package com.obdario.domain.pushnotifications.model

import com.obdario.data.pushnotifications.model.BusinessUpgradePushNotification
import com.obdario.data.pushnotifications.model.PushNotification
import com.obdario.domain.order.model.Flight

/**
 * What a push notification's payload turned out to be.
 */
sealed class PushNotificationParseResult {

    data class FlightNotificationParseResult(
        val pushNotification: PushNotification,
        val flight: Flight,
        val type: NotificationType,
    ) : PushNotificationParseResult()

    data class BusinessUpgradeNotificationParseResult(
        val pushNotification: PushNotification,
        val businessUpgradePushNotification: BusinessUpgradePushNotification?,
        val flight: Flight,
        val visibility: String,
    ) : PushNotificationParseResult()

    data class UnknownMessageParseResult(
        val pushNotification: PushNotification,
        val flight: Flight?,
    ) : PushNotificationParseResult()

    data class ParseError(val errorReason: ErrorReason) : PushNotificationParseResult()

    /** code is what the tracking reports. */
    enum class ErrorReason(val code: String) {
        /**
         * The code strings are sent as they stand, so renaming a constant doesn't change what
         * tracking receives.
         */
        DELIVERY_TOO_SLOW("deliveryTooSlow"),
        TOO_EARLY_NOTIFICATION("tooEarlyNotification"),
    }
}
