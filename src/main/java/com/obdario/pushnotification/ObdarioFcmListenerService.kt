/*
 * Handles incoming push messages. onMessageReceived passes the data map to handleMessage, which
 * parses the JSON under "obdario" and finds the stored flights by airline, flight number and
 * scheduled local date. It rejects events that arrive too late or too early for their type and
 * writes the new gate or boarding state back through BookingRepository. The returned
 * MessageHandlerResult decides whether a notification is shown. A single attributes map collects
 * tracking values across handleMessage and addFinalTrackingAttributes.
 */
package com.obdario.pushnotification

import android.os.Handler
import android.os.Looper
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.Util
import com.obdario.event.Event
import com.obdario.extensions.getDB
import com.obdario.model.booking.Boarding
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Flight
import com.obdario.model.booking.FlightId
import com.obdario.repository.BookingRepository
import com.obdario.util.notifications.NotificationUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.joda.time.Duration
import org.json.JSONObject
import kotlin.math.min

/**
 * Receives push messages, updates stored flights from the "obdario" JSON metadata and shows a
 * popup only when the handler returns visibility "popup".
 */
class ObdarioFcmListenerService : FirebaseMessagingService() {
    /**
     * Age limits per type, in minutes before now; an event whose eventReceivedDateTime is older is
     * reported as deliveryTooSlow and hidden.
     */
    private val BOARDING_START_NOTIFICATION_MAX_TIME_AFTER_ACTUAL_IN_MINUTES = 10
    private val GATE_NOTIFICATION_MAX_TIME_AFTER_ACTUAL_IN_MINUTES = 45
    /**
     * 12 * 60 = 720 minutes, so check-in events stay valid for twelve hours.
     */
    private val CHECKIN_NOTIFICATION_MAX_TIME_AFTER_ACTUAL_IN_MINUTES = 12 * 60

    override fun onMessageReceived(msg: RemoteMessage) {
        Util.Log.d("Receive firebase notification $msg")
        val attributes = HashMap<String, Any>()
        // The same map feeds handleMessage, which reads "obdario", and addFinalTrackingAttributes,
        // which reads both "obdario" and "message".
        val dataMap: Map<String, String> = msg.data!!
        val handlerResult: MessageHandlerResult = handleMessage(dataMap, attributes)
        val message = dataMap["message"]
        // A notification needs both a "message" text and the handler's visibility "popup"; stale,
        // premature or failed events come back "hidden" and are suppressed here.
        if (message != null && "popup" == handlerResult.visibility) {
            GA.screen(handlerResult.type.jsonType + " push notification")
            attributes["notification"] = true
            NotificationUtil.createAndSendGCMNotification(message, "Obdario", handlerResult.type.id)
            if (handlerResult.type == NotificationType.BOARDING){
                // 30 * 60 = 1800 seconds, so the boarding notification is removed half an hour
                // after it is shown.
                cancelNotificationAfterSeconds(handlerResult.type, (30*60).toLong())
            }
        }
        addFinalTrackingAttributes(attributes, dataMap, handlerResult)
    }

    private fun cancelNotificationAfterSeconds(type: NotificationType, seconds: Long) {
        // The cancel runs on the main thread after seconds * 1000 milliseconds, so 1800 s gives
        // 1,800,000 ms.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed( {
            NotificationUtil.cancel(type.id)
        }, seconds*1000)
    }

    /**
     * True when the event time lies more than the given minutes before now. With 45 minutes at
     * 10:00 the cutoff is 09:15, so an event stamped 09:10 is too slow and one stamped 09:20 is
     * not. A missing or unparseable time counts as now and is never too slow.
     */
    private fun isDeliveryTooSlow(metadata: JSONObject, maxMinutesAfterFlightActual: Int): Boolean {
        val eventReceivedDateTime: DateTime = getEventReceivedDateTime(metadata)
        return eventReceivedDateTime.isBefore(DateTime.now().minusMinutes(maxMinutesAfterFlightActual))
    }

    /**
     * Boarding events more than 90 minutes before the estimated departure are premature. With a
     * 14:00 departure the cutoff is 12:30, so an event at 12:15 is rejected and one at 12:45
     * passes. With no flight, the event is not premature.
     */
    private fun isBoardingNotificationTooSoon(metadata: JSONObject, flight: Flight?): Boolean {
        if (flight == null) {
            return false
        }
        val eventReceivedDateTime: DateTime = getEventReceivedDateTime(metadata)
        val flightDepartureTime: DateTime? = flight.departure.estimatedDateTime ?: return false
        // Without an estimated departure, the event is never treated as premature
        return eventReceivedDateTime.isBefore(flightDepartureTime?.minusMinutes(90))
    }

    /**
     * Returns handled = false for a missing "obdario" entry, an unknown flight, a stale or
     * premature event, or any parse error; in every error case visibility is "hidden".
     */
    fun handleMessage(data: Map<String, Any?>?,
                      trackingEventAttributes: HashMap<String, Any>,
                      bookingRepository: BookingRepository = BookingRepository(getDB(applicationContext).bookingDao())): MessageHandlerResult {
        val metadata: String = data?.get("obdario") as String? ?: return MessageHandlerResult(false, NotificationType.UNKNOWN, "hidden")

        // JSON parsing, the repository lookup and every update run inside the try, so any
        // exception yields an unhandled UNKNOWN result with visibility "hidden".
        return try {
            val metadataJSON = JSONObject(metadata)
            val flights = bookingRepository.findFlights(getFlightId(metadataJSON))
            val firstFlight: Flight? = flights?.firstOrNull()
            // Tracking is recorded before the flight check, so flightFound = false is still
            // tracked for unknown flights.
            addTrackingAttributes(trackingEventAttributes, metadataJSON, firstFlight)

            val visibility = metadataJSON.optString("visibility")
            val name = metadataJSON.optString("type")
            val msgType = parseType(name)
            // An unknown flight is unhandled but keeps the metadata's visibility, and no
            // delivery-time check is made for it.
            if (flights == null || flights.isEmpty()) {
                return MessageHandlerResult(false, msgType, visibility)
            }

            when (msgType) {
                NotificationType.GATE_CHANGED -> {
                    if (isDeliveryTooSlow(metadataJSON, GATE_NOTIFICATION_MAX_TIME_AFTER_ACTUAL_IN_MINUTES)) {
                        return MessageHandlerResult(false, msgType, "hidden", "deliveryTooSlow")
                    }
                    openFlightIfMainViewOnBackground(firstFlight)
                    val gateUpdateSucceeded = updateGateData(metadataJSON, flights, bookingRepository)
                    // Unlike boarding and check-in, a gate change keeps its visibility even while
                    // MainActivity is visible.
                    MessageHandlerResult(gateUpdateSucceeded, msgType, visibility)
                }
                NotificationType.BOARDING -> {
                    if (isDeliveryTooSlow(metadataJSON, BOARDING_START_NOTIFICATION_MAX_TIME_AFTER_ACTUAL_IN_MINUTES)) {
                        return MessageHandlerResult(false, msgType, "hidden", "deliveryTooSlow")
                    }
                    if (isBoardingNotificationTooSoon(metadataJSON, firstFlight)) {
                        return MessageHandlerResult(false, msgType, "hidden", "tooEarlyNotification")
                    }
                    openFlightIfMainViewOnBackground(firstFlight)
                    val boardingUpdateSucceeded = updateBoardingData(metadataJSON, flights, bookingRepository)
                    // handled is false when the metadata has no gateNumber, and the notification
                    // is hidden while MainActivity is visible.
                    MessageHandlerResult(boardingUpdateSucceeded, msgType, if (MainActivity.isVisible()) "hidden" else visibility)
                }
                NotificationType.CHECKIN -> {
                    if (isDeliveryTooSlow(metadataJSON, CHECKIN_NOTIFICATION_MAX_TIME_AFTER_ACTUAL_IN_MINUTES)) {
                        return MessageHandlerResult(false, msgType, "hidden", "deliveryTooSlow")
                    }
                    openFlightIfMainViewOnBackground(firstFlight)
                    // flights is non-empty here, so firstFlight is non-null and handled is true;
                    // nothing is written to the repository for check-in.
                    MessageHandlerResult(firstFlight != null, msgType, if (MainActivity.isVisible()) "hidden" else visibility)
                }
                else -> {
                    // UNKNOWN still carries the metadata's visibility, and onMessageReceived
                    // checks only visibility. An unrecognised type with "popup" and a message
                    // therefore still produces a notification.
                    MessageHandlerResult(false, msgType, visibility)
                }
            }
        } catch (e: Exception) {
            Util.Log.e("PushMessage: Problem parsing metadata $metadata", e)
            trackingEventAttributes["exception"] = e.message ?: "unknown"
            MessageHandlerResult(false, NotificationType.UNKNOWN, "hidden")
        }
    }

    /**
     * Matches the JSON "type" exactly, including case; anything else, including the empty string
     * from a missing key, maps to UNKNOWN.
     */
    private fun parseType(name: String): NotificationType = when (name) {
        NotificationType.BOARDING.jsonType -> NotificationType.BOARDING
        NotificationType.CHECKIN.jsonType -> NotificationType.CHECKIN
        NotificationType.GATE_CHANGED.jsonType -> NotificationType.GATE_CHANGED
        else -> NotificationType.UNKNOWN
    }

    /**
     * Posts OpenFlight on the event bus only while MainActivity is not visible; the Boolean
     * reports whether it was posted.
     */
    private fun openFlightIfMainViewOnBackground(firstFlight: Flight?): Boolean {
        if (!MainActivity.isVisible() && firstFlight != null) {
            Event.getBus().post(OpenFlight(firstFlight.uniqueId))
            return true
        }
        return false
    }

    private fun getFlightNumber(metadata: JSONObject): FlightNumber =
            FlightNumber(metadata.optString("marketingAirline"), metadata.optString("flightNumber"))

    /**
     * optString yields "" for absent keys, so incomplete metadata builds an id with empty parts
     * instead of throwing.
     */
    private fun getFlightId(metadata: JSONObject): FlightId =
            FlightId(getFlightNumber(metadata), metadata.optString("scheduledLocalDate"))

    private fun updateBoardingData(metadata: JSONObject, flights: List<Flight>, bookingRepository: BookingRepository): Boolean {
        val gate :String = metadata.optString("gateNumber")
        val eventReceivedDateTime : DateTime = getEventReceivedDateTime(metadata)
        // An empty gateNumber short-circuits to false and leaves every flight unchanged.
        return gate.isNotEmpty() && updateToBoarding(flights, gate, eventReceivedDateTime, bookingRepository)
    }

    private fun updateGateData(metadata: JSONObject, flights: List<Flight>, bookingRepository: BookingRepository): Boolean {
        val gate : String = metadata.optString("gateNumber")
        return gate.isNotEmpty() && updateGate(flights, gate, bookingRepository)
    }

    /**
     * Falls back to the current time when the field is empty or cannot be parsed.
     * isDeliveryTooSlow is then false, and the boarding cutoff is compared against now.
     */
    private fun getEventReceivedDateTime(metadata: JSONObject): DateTime {
        val dateTimeStr = metadata.optString("eventReceivedDateTime")
        return try {
            val dateTime = if (dateTimeStr == "") DateTime() else DateTime(dateTimeStr)
            Util.Log.d("PushMessage: Notification from time $dateTime")
            dateTime
        } catch (e: Exception) {
            Util.Log.e("PushMessage: Error parsing eventReceivedDateTime", e)
            DateTime()
        }
    }

    /**
     * Marks each flight's boarding as open at the given gate, starting at the event time and
     * fixed; flights without a boarding object are left unchanged.
     */
    private fun updateToBoarding(flights: List<Flight>, gate: String, eventReceivedDateTime : DateTime, bookingRepository: BookingRepository): Boolean {
        for (flight in flights) {
            Util.Log.d("PushMessage: Update flight ${flight.flightId}")
            flight.boarding?.gate = gate
            flight.boarding?.gateStatus = Boarding.GateStatus.OPEN
            flight.boarding?.startTime = eventReceivedDateTime
            flight.boarding?.startIsFixed = true
            // Each flight is saved through the first current booking that contains it. If the
            // bookings value is not a list, or no booking holds the flight, the save is skipped.
            // The result depends only on flights being non-empty.
            val bookings: List<Booking> = bookingRepository.bookings.value as? List<Booking> ?: continue
            val booking: Booking = bookings.firstOrNull { it.hasFlight(flight.uniqueId) } ?: continue
            bookingRepository.updateExisting(booking)
        }
        return flights.isNotEmpty()
    }

    private fun updateGate(flights: Collection<Flight>, gate: String, bookingRepository: BookingRepository): Boolean {
        for (flight in flights) {
            Util.Log.d("PushMessage: Update flight gate ${flight.flightId}")
            flight.boarding?.gate = gate
            val bookings: List<Booking> = bookingRepository.bookings.value as? List<Booking> ?: continue
            val booking: Booking = bookings.firstOrNull { it.hasFlight(flight.uniqueId) } ?: continue
            bookingRepository.updateExisting(booking)
        }
        return !flights.isEmpty()
    }

    /**
     * Durations are whole seconds from the first DateTime to the second. With now at 10:00 and a
     * scheduled departure at 11:30, diffFlightScheduledSeconds is 5400, and it turns negative once
     * departure has passed. Each timing value is added only when its source time exists.
     */
    private fun addTrackingAttributes(trackingEventAttributes: HashMap<String, Any>, metadataJSON: JSONObject, firstFlight: Flight?) {
        trackingEventAttributes["metadataType"] = metadataJSON.optString("type")
        trackingEventAttributes["visibility"] = metadataJSON.optString("visibility")
        trackingEventAttributes["flightFound"] = firstFlight != null
        val originalTS = getEventReceivedOriginal(metadataJSON)
        val departure = firstFlight?.departure
        val departureTimeScheduled = departure?.scheduledDateTime
        val departureTimeEstimated = departure?.estimatedDateTime
        val currentTS = DateTime.now()
        if (originalTS != null) trackingEventAttributes["notificationProcessingSeconds"] = Duration(originalTS, currentTS).toStandardSeconds().seconds
        if (departureTimeScheduled != null) trackingEventAttributes["diffFlightScheduledSeconds"] = Duration(currentTS, departureTimeScheduled).toStandardSeconds().seconds
        if (departureTimeEstimated != null) trackingEventAttributes["diffFlightEstimatedSeconds"] = Duration(currentTS, departureTimeEstimated).toStandardSeconds().seconds
        trackingEventAttributes["flightNumber"] = getFlightNumber(metadataJSON).toString()
    }

    private fun addFinalTrackingAttributes(trackingEventAttributes: HashMap<String, Any>, data: Map<String, Any?>?, messageHandlerResult: MessageHandlerResult) {
        val metadata : String? = data?.get("obdario") as String?
        val message : String? = data?.get("message") as String?
        if (message != null && message.isNotEmpty()) {
            // Mask uppercase and numeric tokens before tracking the message text
            val trimmedMessage = message.replace(Regex("\\b[A-Z0-9]+\\b"), "*")
            // Tokens made only of capitals and digits become "*", so "Gate B12 for LH123 open"
            // becomes "Gate * for * open". Its 17 characters give substring(0, 16), and at most
            // 140 characters are kept.
            trackingEventAttributes["anonymizedMessagePart"] = trimmedMessage.substring(0, min(trimmedMessage.length - 1, 140))
        }
        // The key is absent only when addTrackingAttributes did not run, which happens with no
        // metadata or after an early parse failure; such messages are recorded as "popup".
        if (!trackingEventAttributes.containsKey("visibility")) trackingEventAttributes["visibility"] = "popup"
        if (messageHandlerResult.error != null) trackingEventAttributes["error"] = messageHandlerResult.error
        trackingEventAttributes["messageLength"] = message?.length ?: 0
        trackingEventAttributes["metadataLength"] = metadata?.length ?: 0
        trackingEventAttributes["handled"] = messageHandlerResult.handled
    }

    /**
     * Unlike getEventReceivedDateTime, this returns null instead of now for a blank or invalid
     * timestamp, so notificationProcessingSeconds is tracked only for real timestamps.
     */
    private fun getEventReceivedOriginal(metadataJSON: JSONObject): DateTime? {
        val timestamp = metadataJSON.optString("eventReceivedDateTime")
        if (timestamp.isBlank()) return null
        try {
            return DateTime.parse(timestamp)
        } catch (e: Exception) {
            Util.Log.e("invalid timestamp from mobiledb service", e)
        }
        return null
    }
}
