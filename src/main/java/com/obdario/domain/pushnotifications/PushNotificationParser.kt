/*
 * Turns a raw push payload string into a PushNotificationParseResult, or null when nothing usable
 * comes out of it. parsePushNotification decodes the JSON with parsePushObject and then branches
 * on the notification type string. Boarding, gate-change and check-in notifications go to their
 * own handlers, which first reject late deliveries and then look up the flight by id in
 * OrderRepository. Any other type falls through to a business-upgrade check: its embedded JSON is
 * decoded with Gson and resolved through its first flight id. The caller supplies now, which is
 * passed unchanged to the lateness checks.
 */
package com.obdario.domain.pushnotifications

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.order.OrderRepository
import com.obdario.data.pushnotifications.model.BusinessUpgradePushNotification
import com.obdario.data.pushnotifications.model.PushNotification
import com.obdario.domain.order.model.Flight
import com.obdario.domain.pushnotifications.model.NotificationType
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult.ErrorReason.DELIVERY_TOO_SLOW
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult.ErrorReason.TOO_EARLY_NOTIFICATION
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult.FlightNotificationParseResult
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult.ParseError
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult.UnknownMessageParseResult
import com.obdario.logger.Log
import com.obdario.util.DispatcherProvider
import com.google.gson.Gson
import java.time.OffsetDateTime
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable

/**
 * Holds no mutable fields; each call works only from its arguments, the repository and the
 * dispatcher provider.
 */
class PushNotificationParser(
    private val orderRepository: OrderRepository,
    private val dispatcherProvider: DispatcherProvider,
) {

    /** Parses the push payload on the default dispatcher and resolves its flight. */
    suspend fun parsePushNotification(extrasObdarioPush: String?, now: OffsetDateTime): PushNotificationParseResult? = withContext(dispatcherProvider.default()) {
        Log.d("parsePushNotification(extras: $extrasObdarioPush)")

        // A null payload short-circuits to null. A payload that fails to decode also yields null,
        // because let is skipped.
        if (extrasObdarioPush != null) {
            parsePushObject(extrasObdarioPush)?.let { pushNotification ->
                when (pushNotification.notificationType) {
                    // Matching compares the raw type string with each enum's jsonType, so an
                    // unrecognised type lands in else rather than throwing.
                    NotificationType.BOARDING.jsonType -> {
                        handleBoardingOpens(pushNotification, now)
                    }

                    NotificationType.GATE_CHANGED.jsonType -> {
                        handleGateChanged(pushNotification, now)
                    }

                    NotificationType.CHECKIN.jsonType -> {
                        handleCheckInOpen(pushNotification, now)
                    }

                    else -> {
                        // Only the else branch looks at businessUpgrade, so a boarding, gate or
                        // check-in notification that carries one is still handled by its own
                        // handler.
                        if (pushNotification.businessUpgrade != null) {
                            val businessUpgradePushNotification = parseBusinessUpgradePushNotification(pushNotification)
                            val flight = findFlightFromNotification(businessUpgradePushNotification)
                            if (flight != null) {
                                PushNotificationParseResult.BusinessUpgradeNotificationParseResult(
                                    pushNotification,
                                    businessUpgradePushNotification,
                                    flight,
                                    pushNotification.visibility ?: "",
                                )
                            } else {
                                // Reached when the upgrade JSON fails to decode, has no first
                                // flight id, or that id matches no stored flight. The fallback
                                // then tries the notification's own flightId, and the flight may
                                // still be null.
                                UnknownMessageParseResult(pushNotification, getFlight(pushNotification))
                            }
                        } else {
                            UnknownMessageParseResult(pushNotification, getFlight(pushNotification))
                        }
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * This checks if a push notification payload can be parsed into a [PushNotification] object.
     */
    internal fun parsePushObject(extrasObdarioPush: String): PushNotification? {
        Log.d("parsePushObject(extrasObdarioPush: $extrasObdarioPush)")
        return runCatching {
            try {
                // The nullable serializer lets a JSON null literal decode to a null result instead
                // of an exception.
                defaultJsonFormat.decodeFromString(
                    PushNotification.serializer().nullable,
                    extrasObdarioPush,
                )
            } catch (e: Throwable) {
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                // Rethrowing hands the failure to getOrElse below, which logs and reports it again
                // and converts it to null.
                throw e
            }
        }.getOrElse {
            Log.e("Failed to parse a push notification", it)
            FirebaseGA4Analytics.trackException(it)
            null
        }
    }

    /** Check-in notifications older than 720 minutes are rejected. */
    internal suspend fun handleCheckInOpen(pushNotification: PushNotification, now: OffsetDateTime): PushNotificationParseResult? =
        when {
            // Lateness is checked before the repository lookup, so a stale notification is
            // rejected even if its flight is not stored. With no flightId or no matching flight,
            // the handler returns null rather than an error.
            pushNotification.isDeliveryTooSlow(
                720,
                now,
            ) -> ParseError(DELIVERY_TOO_SLOW)
            else -> {
                getFlight(pushNotification)?.let { flight ->
                    FlightNotificationParseResult(pushNotification, flight, NotificationType.CHECKIN)
                }
            }
        }

    /** Gate change notifications older than 45 minutes are rejected. */
    internal suspend fun handleGateChanged(pushNotification: PushNotification, now: OffsetDateTime): PushNotificationParseResult? =
        when {
            // Same order of checks as check-in but with a tighter window; the result is tagged
            // GATE_CHANGED for the caller.
            pushNotification.isDeliveryTooSlow(
                45,
                now,
            ) -> ParseError(DELIVERY_TOO_SLOW)
            else -> {
                getFlight(pushNotification)?.let { flight ->
                    FlightNotificationParseResult(pushNotification, flight, NotificationType.GATE_CHANGED)
                }
            }
        }

    /** Boarding notifications older than 10 minutes are rejected. */
    internal suspend fun handleBoardingOpens(pushNotification: PushNotification, now: OffsetDateTime): PushNotificationParseResult? =
        when {
            pushNotification.isDeliveryTooSlow(
                10,
                now,
            ) -> ParseError(DELIVERY_TOO_SLOW)
            else -> {
                // The too-early check needs the flight's departure time, so it can only run after
                // the lookup. A missing flight therefore gives null, not TOO_EARLY_NOTIFICATION.
                getFlight(pushNotification)?.let { flight ->
                    when {
                        isBoardingNotificationTooSoon(pushNotification, flight) -> ParseError(TOO_EARLY_NOTIFICATION)
                        else -> FlightNotificationParseResult(pushNotification, flight, NotificationType.BOARDING)
                    }
                }
            }
        }

    /** Finds a specific flight reference from the push notification. */
    internal suspend fun getFlight(pushNotification: PushNotification): Flight? =
        pushNotification.flightId?.let { flightId ->
            orderRepository.findFlightByFlightId(flightId = flightId)
        }

    /**
     * Compares the time the event was received, not now, with departure minus 90 minutes. Example:
     * a 14:00 departure gives 12:30; received at 12:00 is too soon, while received at 12:30 is
     * not, since isBefore is strict.
     */
    private fun isBoardingNotificationTooSoon(pushNotification: PushNotification, flight: Flight) =
        pushNotification.eventReceivedDateTimeParsed.isBefore(
            flight.estimatedOrScheduledDeparture
                .minusMinutes(
                    90L,
                ),
        )

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    internal fun parseBusinessUpgradePushNotification(notification: PushNotification): BusinessUpgradePushNotification? {
        if (notification.businessUpgrade == null) {
            return null
        }

        var businessUpgrade: BusinessUpgradePushNotification? = null
        try {
            // The nested upgrade JSON is decoded with Gson, separately from the outer payload that
            // parsePushObject decoded.
            businessUpgrade = Gson().fromJson(notification.businessUpgrade, BusinessUpgradePushNotification::class.java)
        } catch (e: Exception) {
            // A malformed payload is treated as no business upgrade.
        }
        // Null here means either no upgrade or a payload Gson could not decode; callers cannot
        // tell the two apart.
        return businessUpgrade
    }

    /**
     * Only the first flight ID of the business upgrade notification is used.
     */
    internal suspend fun findFlightFromNotification(
        businessUpgradePushNotification: BusinessUpgradePushNotification?,
    ): Flight? {
        Log.d("parseFlight(businessUpgradePushNotification: $businessUpgradePushNotification)")
        return businessUpgradePushNotification?.let {
            // A null firstFlightId gives null without querying the repository.
            val firstFlightId = it.firstFlightId
            firstFlightId?.let {
                orderRepository.findFlightByFlightId(flightId = it)
            }
        }
    }
}
