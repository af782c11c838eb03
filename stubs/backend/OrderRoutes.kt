// Part of the backend stand-in (see BackendStandIn.kt): orders. The data file's `orders` are stored in the order
// response's own shape and served as stored: an order is fetched by its booking reference and one of its passengers'
// last names (an unknown reference or another name is not found, 404, as the order API answers); a member's order
// previews are built from the orders in their `orders` list, and linking an order to a member adds it there. The
// `backend move-flight ORDER MINUTES` step moves that order's flights, as a schedule change would.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object OrderRoutes : Route {
    override fun answer(call: Call): Reply? {
        val mobileAppPath = call.mobileAppPath ?: return null
        return when {
            call.method == "GET" && mobileAppPath == "order/order-previews" -> call.member?.let { member ->
                Reply.json(JsonObject().apply {
                    add("orderPreviews", JsonArray().apply {
                        member.getAsJsonArray("orders").mapNotNull { call.state.order(it.asString) }.forEach { add(preview(it)) }
                    })
                })
            } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
            call.method == "POST" && mobileAppPath.startsWith("order/add-frequent-flyer/") -> link(call, mobileAppPath.substringAfterLast('/'))
            call.method == "POST" && mobileAppPath.matches(Regex("order/[^/]+")) -> {
                val order = call.state.order(mobileAppPath.substringAfter('/'))
                val lastName = JsonParser.parseString(call.body).asJsonObject["lastName"]?.asString.orEmpty()
                if (order != null && order.hasPassenger(lastName)) Reply.json(order) else Reply.json("{\"message\":\"not_found\"}", 404)
            }
            else -> null
        }
    }

    private fun link(call: Call, orderId: String): Reply {
        val member = call.member ?: return Reply.json("{\"message\":\"Unauthorized\"}", 401)
        val order = call.state.order(orderId) ?: return Reply.json("{\"errorCode\":\"ORDER_NOT_FOUND\"}", 400)
        val lastName = JsonParser.parseString(call.body).asJsonObject["lastName"]?.asString.orEmpty()
        if (!order.hasPassenger(lastName)) return Reply.json("{\"errorCode\":\"NAMES_DONT_MATCH\"}", 400)
        val orders = member.getAsJsonArray("orders")
        if (orders.none { it.asString == order["id"].asString }) orders.add(order["id"].asString)
        return Reply(200)
    }

    private fun JsonObject.hasPassenger(lastName: String) =
        getAsJsonArray("passengers").any { it.asJsonObject["lastName"]?.asString.equals(lastName.trim(), ignoreCase = true) }

    /** The order preview (the my-trips list's entry) of [order]: its bounds' ends with their places, its flights. */
    private fun preview(order: JsonObject): JsonObject {
        val locations = order.getAsJsonObject("locations")
        fun end(end: JsonObject) = JsonObject().apply {
            val code = end["locationCode"].asString
            val location = locations.getAsJsonObject(code) ?: JsonObject()
            addProperty("locationCode", code)
            addProperty("cityCode", location["cityCode"]?.asString ?: code)
            addProperty("cityName", location["cityName"]?.asString)
            addProperty("countryCode", location["countryCode"]?.asString.orEmpty())
            addProperty("dateTime", end["dateTime"].asString)
            addProperty("name", location["name"]?.asString)
            addProperty("terminal", end["terminal"]?.asString)
            addProperty("type", location["type"]?.asString ?: "AIRPORT")
        }
        val bounds = order.getAsJsonArray("bounds").map { it.asJsonObject }
        val flights = bounds.flatMap { bound -> bound.getAsJsonArray("itinerary").map { it.asJsonObject }.filter { it["type"].asString == "FLIGHT" } }
        return JsonObject().apply {
            addProperty("id", order["id"].asString)
            addProperty("hash", order["hash"]?.asString)
            addProperty("lastName", order.getAsJsonArray("passengers")[0].asJsonObject["lastName"].asString)
            addProperty("numberOfTravelers", order.getAsJsonArray("passengers").size())
            add("departureTimes", JsonArray().apply { flights.forEach { add(it.getAsJsonObject("departure")["dateTime"].asString) } })
            add("flightNumberCodes", JsonArray().apply { flights.forEach { add(it["flightNumber"].asString) } })
            add("bounds", JsonArray().apply {
                bounds.forEach { bound ->
                    add(JsonObject().apply {
                        add("departure", end(bound.getAsJsonObject("departure")))
                        add("arrival", end(bound.getAsJsonObject("arrival")))
                        add("stopovers", JsonArray())
                    })
                }
            })
        }
    }

    /** `backend move-flight ORDER MINUTES`: every flight of the order (and its bounds' ends) departs and arrives later. */
    val moveFlight: (BackendState, List<String>) -> String = { state, args ->
        val order = args.getOrNull(0)?.let { state.order(it) }
        val minutes = args.getOrNull(1)?.toLongOrNull()
        if (order == null || minutes == null) {
            "usage: backend move-flight ORDER MINUTES (orders: ${state.data.getAsJsonArray("orders").joinToString { it.asJsonObject["id"].asString }})"
        } else {
            val bounds = order.getAsJsonArray("bounds").map { it.asJsonObject }
            val ends = bounds.flatMap { bound ->
                listOf(bound) + bound.getAsJsonArray("itinerary").map { it.asJsonObject }.filter { it["type"].asString == "FLIGHT" }
            }.flatMap { listOf(it.getAsJsonObject("departure"), it.getAsJsonObject("arrival")) }
            ends.forEach { end ->
                val moved = OffsetDateTime.parse(end["dateTime"].asString).plusMinutes(minutes)
                end.addProperty("dateTime", moved.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            }
            "order ${order["id"].asString}: flights moved by $minutes minutes, now " +
                bounds.joinToString { "${it.getAsJsonObject("departure")["dateTime"].asString} - ${it.getAsJsonObject("arrival")["dateTime"].asString}" }
        }
    }
}

fun BackendState.order(id: String): JsonObject? =
    data.getAsJsonArray("orders")?.map { it.asJsonObject }?.firstOrNull { it["id"].asString.equals(id.trim(), ignoreCase = true) }
