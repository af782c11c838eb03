/*
 * Handles Firebase token refreshes and incoming pushes for the app. A new token is fetched again,
 * handed to the registration service, and then the fixed topics are subscribed. Each push is
 * processed in a background coroutine. Chat pushes carrying a conversation_id become a
 * notification at once. Every other push goes through handleMessage, which parses the "obdario"
 * metadata, may open the flight, and returns a MessageHandlerResult whose visibility decides
 * whether a notification is shown. A tracking map is then filled, first by handleMessage and last
 * by addFinalTrackingAttributes, so the final step only supplies defaults that earlier steps left
 * unset.
 */
package com.obdario.pushnotification.fcm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.obdario.data.pushnotifications.model.PushNotification
import com.obdario.domain.order.model.Flight
import com.obdario.domain.pushnotifications.PushNotificationService
import com.obdario.domain.pushnotifications.model.NotificationType
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult
import com.obdario.logger.Log
import com.obdario.pushnotification.FlightService
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.ui.main.MainActivity
import com.obdario.util.notifications.NotificationUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * When Android builds the service with no arguments, flightService is resolved from Koin's global
 * context, so Koin must already be started by then. Tests can pass their own instance.
 */
class ObdarioFcmListenerService(
    private val flightService: FlightService = GlobalContext.get().get()
) : FirebaseMessagingService() {

    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("New Firebase Messaging token received")
        // The token parameter is not used: the current token is fetched again, and the value from
        // that task is what gets registered. Topic subscription runs only after a successful
        // fetch.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token: String? ->
                Log.d("New firebase messaging token received")
                val registrationService = PushNotificationRegistrationService.getInstance()
                registrationService.onFCMTokenReceived(token!!)
                subscribeTopics()
            }
            .addOnCanceledListener { logFail(null) }
            .addOnFailureListener { e: Exception -> logFail(e) }
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        Log.d("Receive firebase notification $msg")

        // The work runs in a GlobalScope IO coroutine, so onMessageReceived returns at once and
        // the suspend parsing happens off the main thread, not tied to the service's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            if (isSmiMessage(msg)) {
                // SMI message
                val extras = Bundle().apply {
                    putString("conversation_id", msg.data["conversation_id"])
                }
                // A random id gives each chat message its own notification instead of replacing an
                // earlier one. Title and body fall back to empty strings when the push has no
                // notification payload.
                NotificationUtil.createAndSendGCMNotification(
                    msg.notification?.body ?: "",
                    msg.notification?.title ?: "",
                    Random.nextInt(),
                    extras = extras
                )
            } else {
                val trackingEventAttributes = HashMap<String, Any>()
                val data = msg.data
                val handlerResult = handleMessage(data, trackingEventAttributes, OffsetDateTime.now())
                val message = data["message"]

                // A notification appears only when the data has a "message" entry and the result's
                // visibility is exactly "popup". Results that are "hidden", empty or any other
                // text show nothing, but tracking still runs.
                if (message != null) {
                    if (
                        "popup" == handlerResult.visibility
                    ) {
                        trackingEventAttributes["notification"] = true
                        // The notification id is the type id, so a new message of the same type
                        // takes the place of the earlier one, and a later cancel for that type
                        // removes whichever is showing. The push's data goes with the tap, so the
                        // splash opens its flight.
                        NotificationUtil.createAndSendGCMNotification(message, "Obdario",
                            handlerResult.type.id, extras = Bundle().apply { putString("obdario", data["obdario"]) })

                        if (handlerResult.type == NotificationType.BOARDING) {
                            // Boarding notifications are removed after 30 minutes
                            cancelNotificationAfterSeconds(
                                handlerResult.type,
                                1800L
                            )
                        }
                    }
                }
                // This runs for every non-chat push, including those that showed nothing, and it
                // must come after handleMessage so its defaults do not overwrite parsed values.
                addFinalTrackingAttributes(trackingEventAttributes, data, handlerResult)
            }
        }
    }

    /**
     * Determine if the notification is a message from SMI chat, in which case we need to handle it differently.
     */
    private fun isSmiMessage(remoteMessage: RemoteMessage): Boolean {
        val conversationId = remoteMessage.data["conversation_id"]
        // An empty conversation_id counts as no chat, so such a push takes the metadata path.
        return conversationId != null && conversationId.isNotEmpty()
    }

    private fun cancelNotificationAfterSeconds(type: NotificationType, seconds: Long) {
        // A main-looper handler lets the delayed cancel run on the main thread even though the
        // caller is on an IO coroutine.
        val handler = Handler(Looper.getMainLooper())

        // The delay is in milliseconds: 1800 s × 1000 = 1,800,000 ms. The cancel is by type id, so
        // whichever notification of that type is showing then is removed, even one that replaced
        // the first.
        handler.postDelayed(
            {
                NotificationUtil.cancel(type.id)
            },
            seconds * 1000
        )
    }

    /*
    Handles only messages with tracking metadata ("obdario" key); without it the result is hidden.
    A parsed flight notification opens the flight when the main view is on background.
    */
    suspend fun handleMessage(
        data: Map<String, String>?,
        trackingEventAttributes: HashMap<String, Any>,
        now: OffsetDateTime
    ): MessageHandlerResult {
        // Messages without the "obdario" key are never parsed and report handled = false.
        val metadata = data?.get("obdario")
        if (metadata == null) {
            return MessageHandlerResult(
                false,
                "hidden",
                null,
                NotificationType.UNKNOWN
            )
        } else {
            try {

                // The caller's timestamp is passed through, so any time-dependent parsing uses the
                // same instant the caller chose.
                val parseResult = PushNotificationService.getInstance()
                    .parsePushNotification(metadata, now)
                // Only a flight notification reports handled = true and carries its parsed type.
                // Every other branch reports NotificationType.UNKNOWN, so a popup from those uses
                // UNKNOWN's id.
                return when (parseResult) {
                    is PushNotificationParseResult.FlightNotificationParseResult -> {
                        // The flight is opened before visibility is chosen. While MainActivity is
                        // visible, visibility is forced to "hidden", so a user in the app gets no
                        // popup. A missing visibility becomes "", which also shows nothing.
                        openFlightIfMainViewOnBackground(parseResult.flight)
                        addTrackingAttributes(trackingEventAttributes,
                            parseResult.flight, parseResult.pushNotification)
                        MessageHandlerResult(
                            true,
                            if (MainActivity.isVisible()) "hidden"
                            else parseResult.pushNotification.visibility ?: "",
                            null,
                            parseResult.type
                        )
                    }
                    is PushNotificationParseResult.ParseError -> {
                        // The error code travels in result.error and is later copied into tracking
                        // under "error".
                        MessageHandlerResult(
                            false,
                            "hidden",
                            parseResult.errorReason.code,
                            NotificationType.UNKNOWN
                        )
                    }
                    is PushNotificationParseResult.BusinessUpgradeNotificationParseResult -> {
                        // Visibility here comes from the parse result itself, not from the push,
                        // and is not suppressed while MainActivity is visible. It can therefore
                        // show a popup even though handled is false.
                        addTrackingAttributes(trackingEventAttributes,
                            parseResult.flight, parseResult.pushNotification)
                        return MessageHandlerResult(
                            false,
                            parseResult.visibility,
                            null,
                            NotificationType.UNKNOWN
                        )
                    }
                    is PushNotificationParseResult.UnknownMessageParseResult -> {
                        addTrackingAttributes(trackingEventAttributes,
                            parseResult.flight, parseResult.pushNotification)
                        MessageHandlerResult(
                            false,
                            parseResult.pushNotification.visibility?: "",
                            null,
                            NotificationType.UNKNOWN,
                        )
                    }
                    // A null parse result is treated like missing metadata: hidden and unhandled.
                    null -> {
                        return MessageHandlerResult(
                            false,
                            "hidden",
                            null,
                            NotificationType.UNKNOWN
                        )
                    }
                }
            } catch (exception: Exception) {
                // Any exception from parsing or from the tracking and flight-opening steps inside
                // the try ends here. Its message, or "unknown", is recorded under "exception", and
                // the result is hidden.
                Log.e("PushMessage: Problem parsing metadata $metadata", exception)
                trackingEventAttributes["exception"] = exception.message ?: "unknown"
                return MessageHandlerResult(
                    false,
                    "hidden",
                    null,
                    NotificationType.UNKNOWN
                )
            }
        }
    }

    /**
     * The flight is opened only when the main screen is not visible and a flight was found. It
     * runs in its own coroutine so handleMessage does not wait for it, and the function returns
     * whether it launched one.
     */
    private fun openFlightIfMainViewOnBackground(flight: Flight?): Boolean {
        if (!MainActivity.isVisible() && flight != null) {
            GlobalScope.launch(Dispatchers.IO) {
                flightService.openFlight(flight.flightKey)
            }
            return true
        }
        return false
    }

    private fun addTrackingAttributes(
        trackingEventAttributes: HashMap<String, Any>,
        flight: Flight?,
        pushNotification: PushNotification
    ) {
        trackingEventAttributes["metadataType"] =
            pushNotification.notificationType ?: ""
        trackingEventAttributes["visibility"] = pushNotification.visibility ?: ""
        trackingEventAttributes["flightFound"] = flight != null

        val scheduledDeparture = flight?.departure?.dateTime
        val estimatedDeparture = flight?.estimatedOrScheduledDeparture
        val now = OffsetDateTime.now()

        // This is the time from the event's receipt to now. For example, received at 09:59:30 and
        // processed at 10:00:00 gives 30.
        trackingEventAttributes["notificationProcessingSeconds"] =
            Duration.between(pushNotification.eventReceivedDateTimeParsed, now).seconds

        scheduledDeparture?.let {
            // A positive value means the departure is still ahead: a 10:30 departure at 10:00
            // gives 1800. The value turns negative once the departure has passed.
            val diffFlightScheduledSeconds = Duration.between(now, scheduledDeparture).seconds
            trackingEventAttributes["diffFlightScheduledSeconds"] = diffFlightScheduledSeconds
        }

        estimatedDeparture?.let {
            val diffFlightEstimatedSeconds = Duration.between(now, estimatedDeparture).seconds
            trackingEventAttributes["diffFlightEstimatedSeconds"] = diffFlightEstimatedSeconds
        }
        // A missing flight number is stored as the text "null", so the key is always present after
        // this method.
        pushNotification.flightNumber?.let {
            trackingEventAttributes["flightNumber"] = it.toString()
        } ?: run {
            trackingEventAttributes["flightNumber"] = "null"
        }
    }

    private fun addFinalTrackingAttributes(
        trackingEventAttributes: HashMap<String, Any>, data: Map<String, String>?,
        handlerHandlerResult: MessageHandlerResult) {
        val metadata = data?.get("obdario")
        val message = data?.get("message")

        // The non-empty check also keeps the substring end, length minus one, from going negative.
        if (!message.isNullOrEmpty()) {
            // Uppercase and numeric tokens are masked before tracking
            val anonymizedMessage = message.replace(Regex("\\b[A-Z0-9]+\\b"), "*")
            // Long texts are cut to their start: a 200-character text keeps substring(0, 140).
            val anonymizedMessagePart =
                anonymizedMessage.substring(0, min(anonymizedMessage.length - 1, 140))
            trackingEventAttributes["anonymizedMessagePart"] = anonymizedMessagePart
        }
        // "visibility" is still unset only when addTrackingAttributes never ran: missing metadata,
        // a parse error, a null result or an exception. Those cases are then tracked as "popup",
        // independent of the result's own "hidden".
        if (!trackingEventAttributes.containsKey("visibility")) {
            trackingEventAttributes["visibility"] = "popup"
        }
        if (handlerHandlerResult.error != null) {
            trackingEventAttributes["error"] = handlerHandlerResult.error
        }
        // Both lengths are 0 when their key is absent.
        trackingEventAttributes["messageLength"] = message?.length ?: 0
        trackingEventAttributes["metadataLength"] = metadata?.length ?: 0
        trackingEventAttributes["handled"] = handlerHandlerResult.handled
    }

    private fun subscribeTopics() {
        val firebaseMessaging = FirebaseMessaging.getInstance()

        // Each subscribe call returns a task that is not observed, so a failed subscription goes
        // unnoticed here.
        for (topic in TOPICS) {
            firebaseMessaging.subscribeToTopic(topic)
        }
    }

    private fun logFail(e: Exception?) {
        Log.e("Failed to complete token refresh", e ?: IllegalStateException())
    }

    companion object {
        /**
         * This holds a single topic, "global", which every token refresh subscribes to.
         */
        private val TOPICS = arrayOf("global")
    }
}
