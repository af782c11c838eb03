// Part of the backend stand-in (see BackendStandIn.kt): check-in. The restricted items come from the data file's
// `checkIn.restrictedItems` in the asked language; the writes (accept, cancel, passenger details, exit-row seats,
// voluntary denied boarding) are authorised by the order's hash in the body, as the check-in API does, and change the
// stored order (its check-in eligibilities, boarding passes, passengers and seats), so the app's next fetch shows them.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object CheckInRoutes : Route {
    override fun answer(call: Call): Reply? {
        val mobileAppPath = call.mobileAppPath ?: return null
        if (!mobileAppPath.startsWith("checkin/")) return null
        if (call.method == "GET" && mobileAppPath == "checkin/restricted-items") {
            val items = call.state.data.getAsJsonObject("checkIn")?.getAsJsonObject("restrictedItems") ?: return Reply.json("{\"message\":\"not_found\"}", 404)
            return Reply.json(items.getAsJsonObject(call.query["locale"].orEmpty()) ?: items.getAsJsonObject("en"))
        }
        if (call.method != "POST") return null
        val orderId = Regex("checkin/(?:accept|cancel|update-passenger-details|reassign-exit-seats)/([^/]+)|checkin/([^/]+)/voluntary-denied-boarding")
            .matchEntire(mobileAppPath)?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() } ?: return null
        val order = call.state.order(orderId) ?: return Reply.json("{\"message\":\"not_found\"}", 404)
        val body = JsonParser.parseString(call.body.ifBlank { "{}" }).asJsonObject
        if (body["hash"]?.asString != order["hash"]?.asString) return Reply.json("{\"message\":\"hash_mismatch\"}", 409)
        return when {
            mobileAppPath.startsWith("checkin/accept/") -> checkIn(order, body.getAsJsonObject("flights"), true)
            mobileAppPath.startsWith("checkin/cancel/") -> checkIn(order, body.getAsJsonObject("flights"), false)
            mobileAppPath.startsWith("checkin/update-passenger-details/") -> updatePassengers(order, body.getAsJsonArray("passengers"))
            mobileAppPath.startsWith("checkin/reassign-exit-seats/") -> reassignExitSeats(order, body.getAsJsonObject("flightsAndTravelers"))
            else -> volunteer(order, body.getAsJsonArray("journeyIds"))
        }
    }

    private val ok get() = Reply.json("{\"status\":\"OK\"}")

    /**
     * `backend check-in ORDER`: every passenger of the order is checked in on every flight, as the web check-in's own
     * server does when its page reaches the boarding pass (the app only hears of it through the page).
     */
    val checkInCommand: (BackendState, List<String>) -> String = { state, args ->
        val order = args.getOrNull(0)?.let { state.order(it) }
        if (order == null) {
            "usage: backend check-in ORDER"
        } else {
            val passengers = JsonArray().apply { order.getAsJsonArray("passengers").forEach { add(it.asJsonObject["id"]) } }
            val flights = JsonObject().apply {
                order.getAsJsonArray("bounds").flatMap { it.asJsonObject.getAsJsonArray("itinerary") }
                    .filter { it.asJsonObject["type"].asString == "FLIGHT" }
                    .forEach { add(it.asJsonObject["id"].asString, JsonObject().apply { add("travelerIds", passengers) }) }
            }
            val reply = checkIn(order, flights, true)
            "order ${order["id"].asString}: " + if (reply.status == 200) "${passengers.size()} passenger(s) checked in" else reply.body
        }
    }

    /** The traveller eligibilities of [segmentId] in the order's check-in eligibilities. */
    private fun travelerEligibilities(order: JsonObject, segmentId: String): List<JsonObject> =
        order.getAsJsonObject("eligibilities").getAsJsonArray("checkIn").map { it.asJsonObject }
            .mapNotNull { it.getAsJsonObject("flightTravelerEligibility")?.getAsJsonArray(segmentId) }
            .flatMap { list -> list.map { it.asJsonObject } }

    /** Checks the travellers of each segment in (or out): their eligibility, and a boarding pass each while checked in. */
    private fun checkIn(order: JsonObject, flights: JsonObject?, checkedIn: Boolean): Reply {
        if (flights == null || flights.size() == 0) return Reply.json("{\"message\":\"no_flights\"}", 400)
        val passes = order.getAsJsonObject("boardingPasses") ?: JsonObject().also { order.add("boardingPasses", it) }
        for ((segmentId, flight) in flights.entrySet()) {
            val travelerIds = flight.asJsonObject.getAsJsonArray("travelerIds").map { it.asString }
            val entries = travelerEligibilities(order, segmentId).filter { entry -> entry.getAsJsonArray("travelerIds").any { it.asString in travelerIds } }
            if (entries.isEmpty() || entries.any { checkedIn && !it["isAllowedToAcceptCheckIn"].asBoolean }) {
                return Reply.json("{\"message\":\"not_eligible\"}", 400)
            }
            entries.forEach {
                it.addProperty("isCheckedIn", checkedIn)
                it.addProperty("isAllowedToUseBoardingPass", checkedIn)
            }
            val segmentPasses = passes.getAsJsonObject(segmentId) ?: JsonObject().also { passes.add(segmentId, it) }
            travelerIds.forEach { travelerId ->
                if (checkedIn) segmentPasses.add(travelerId, boardingPass(order, segmentId, travelerId)) else segmentPasses.remove(travelerId)
            }
        }
        return ok
    }

    private fun boardingPass(order: JsonObject, segmentId: String, travelerId: String) = JsonObject().apply {
        val seat = seatInfo(order, segmentId, travelerId)?.getAsJsonObject("seat")?.get("seatNumber")?.asString
        add("rawData", JsonObject().apply {
            addProperty("barcodeStream", "M1${order["id"].asString}$segmentId$travelerId${seat.orEmpty()}")
            addProperty("boardingStatus", "NOTBOARDED")
        })
    }

    /** Saves the contact and frequent-flyer details of each passenger sent; an e-mail that is not one is refused. */
    private fun updatePassengers(order: JsonObject, sent: JsonArray?): Reply {
        if (sent == null || sent.size() == 0) return Reply.json("{\"message\":\"no_passengers\"}", 400)
        val passengers = order.getAsJsonArray("passengers").map { it.asJsonObject }
        for (update in sent.map { it.asJsonObject }) {
            val passenger = passengers.firstOrNull { it["id"].asString == update["id"]?.asString }
                ?: return Reply.json("{\"message\":\"passenger_not_found\"}", 400)
            val email = update["email"]?.takeIf { !it.isJsonNull }?.asString
            if (email != null && !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return Reply.json("{\"message\":\"invalid_email\"}", 400)
            listOf("email", "phoneNumbers", "frequentFlyerCards").forEach { key ->
                val value = update[key]
                if (value == null || value.isJsonNull) passenger.remove(key) else passenger.add(key, value)
            }
        }
        return ok
    }

    private fun seatInfo(order: JsonObject, segmentId: String, travelerId: String): JsonObject? =
        order.getAsJsonArray("passengerSegmentInfo")?.map { it.asJsonObject }
            ?.firstOrNull { it["segmentId"].asString == segmentId && it["passengerId"].asString == travelerId }

    /** Moves each traveller sent out of their exit-row seat to the first free seat from row 20 on, not in an exit row. */
    private fun reassignExitSeats(order: JsonObject, flights: JsonObject?): Reply {
        if (flights == null) return Reply.json("{\"message\":\"no_flights\"}", 400)
        val infos = order.getAsJsonArray("passengerSegmentInfo")?.map { it.asJsonObject }.orEmpty()
        for ((segmentId, travelers) in flights.entrySet()) {
            for (travelerId in travelers.asJsonArray.map { it.asString }) {
                val seat = seatInfo(order, segmentId, travelerId)?.getAsJsonObject("seat") ?: return Reply.json("{\"message\":\"no_seat\"}", 400)
                val taken = infos.filter { it["segmentId"].asString == segmentId }.mapNotNull { it.getAsJsonObject("seat")?.get("seatNumber")?.asString }
                val free = (20..40).flatMap { row -> "ACDF".map { "$row$it" } }.first { it !in taken }
                seat.addProperty("seatNumber", free)
                seat.addProperty("displayName", if (free.last() == 'A' || free.last() == 'F') "Window" else "Aisle")
                seat.addProperty("isExitRowSeat", false)
            }
        }
        return ok
    }

    /** Opts the travellers of the journeys (bounds) sent in to voluntary denied boarding, where they may use it. */
    private fun volunteer(order: JsonObject, journeyIds: JsonArray?): Reply {
        val ids = journeyIds?.map { it.asString }.orEmpty()
        val segments = order.getAsJsonArray("bounds").map { it.asJsonObject }.filter { it["id"].asString in ids }
            .flatMap { bound -> bound.getAsJsonArray("itinerary").map { it.asJsonObject["id"].asString } }
        val offers = segments.flatMap { travelerEligibilities(order, it) }.mapNotNull { it.getAsJsonObject("voluntaryDeniedBoarding") }
            .filter { it["isAllowedToUseVoluntaryDeniedBoarding"].asBoolean }
        if (offers.isEmpty()) return Reply.json("{\"message\":\"not_eligible\"}", 400)
        offers.forEach { it.addProperty("isOptedIn", true) }
        return ok
    }
}
