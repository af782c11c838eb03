// Part of the backend stand-in (see BackendStandIn.kt): extras and their payment. The seat map of a flight is built from
// the data file's `extras.seatMaps` (rows, columns, priced rows, exit rows, taken seats) and the order's own seats; a
// free seat is booked at once (offer/free-seat-selection), other services are put in the order unpaid
// (offer/manage-services, order/clear-services) and paid through a checkout (v2/checkout) whose payment page the
// stand-in serves on payment.airline.example. The `backend pay ORDER` step is the payment provider confirming that page's
// payment: the order's unpaid services become included, and the order's My Booking shows them. The CMS's pre-order
// meals (cms/meals) are the data file's `extras.meals` catalog; a travel-class upgrade (v2/one-upgrade/upgrade) is paid
// with the member's points at once, or by card through a checkout.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object ExtrasRoutes : Route {
    override fun answer(call: Call): Reply? {
        if (call.host == PAY_HOST) return paymentPage(call)
        val mobileAppPath = call.mobileAppPath ?: return null
        return when {
            call.method == "POST" && mobileAppPath == "offer/seatmap" -> seatMap(call)
            call.method == "POST" && mobileAppPath == "offer/free-seat-selection" -> freeSeat(call)
            call.method == "POST" && mobileAppPath == "offer/manage-services" -> manageServices(call)
            call.method == "POST" && mobileAppPath.startsWith("order/clear-services/") -> clearServices(call, mobileAppPath.substringAfterLast('/'))
            call.method == "POST" && mobileAppPath == "v2/checkout" -> checkout(call)
            call.method == "POST" && mobileAppPath == "cms/meals" -> meals(call)
            call.method == "POST" && mobileAppPath.startsWith("v2/one-upgrade/upgrade/") -> upgrade(call, mobileAppPath.substringAfterLast('/'))
            else -> null
        }
    }

    private fun body(call: Call) = JsonParser.parseString(call.body).asJsonObject

    private fun extras(state: BackendState): JsonObject =
        state.data.getAsJsonObject("extras") ?: JsonObject().also { state.data.add("extras", it) }

    /** The order whose hash the request carries (a stale hash is refused, as the order API does). */
    private fun orderOf(call: Call, request: JsonObject): JsonObject? =
        call.state.order(request["orderId"]?.asString.orEmpty())?.takeIf { request["hash"]?.asString == it["hash"]?.asString }

    // The seat map: each seat of the cabin with its offer to each passenger of the order (no infants).
    private class Seat(val number: String, val row: Int, val column: String, val type: String, val price: Double, val exit: Boolean)

    private fun cabin(state: BackendState, segmentId: String): Pair<JsonObject, List<Seat>>? {
        val map = extras(state).getAsJsonObject("seatMaps")?.getAsJsonObject(segmentId) ?: return null
        val rows = map["rows"].asInt
        val columns = map["columns"].asString.filter { it != ' ' }
        val priced = map.getAsJsonArray("pricedRows")?.map { it.asJsonObject }.orEmpty()
        val exitRows = map.getAsJsonArray("exitRows")?.map { it.asInt }.orEmpty()
        val seats = (1..rows).flatMap { row ->
            columns.map { column ->
                val rule = priced.firstOrNull { row in rowRange(it["rows"].asString) }
                val standard = when (column) {
                    columns.first(), columns.last() -> "STANDARD_WINDOW"
                    columns[columns.length / 2 - 1], columns[columns.length / 2] -> "STANDARD_AISLE"
                    else -> "STANDARD_CENTER"
                }
                Seat("$row$column", row, column.toString(), rule?.get("seatType")?.asString ?: standard,
                    rule?.get("price")?.asDouble ?: 0.0, row in exitRows)
            }
        }
        return map to seats
    }

    private fun rowRange(text: String): IntRange =
        text.substringBefore('-').toInt()..text.substringAfter('-').toInt()

    /** Seat number → the passenger holding it on [segmentId] (the order's included seats, then other travellers'). */
    private fun holders(order: JsonObject, map: JsonObject, segmentId: String): Map<String, String> =
        map.getAsJsonArray("taken")?.associate { it.asString to "" }.orEmpty() +
            passengerServices(order, "included", "seat", segmentId).associate { (passengerId, service) -> service["seatNumber"].asString to passengerId }

    private fun seatMap(call: Call): Reply {
        val request = body(call)
        val order = orderOf(call, request) ?: return Reply.json("{\"message\":\"order_not_found\"}", 404)
        val segmentId = request["segmentId"].asString
        val (map, seats) = cabin(call.state, segmentId) ?: return Reply.json("{\"message\":\"no_seat_map\"}", 404)
        val holders = holders(order, map, segmentId)
        val currency = map["currency"]?.asString ?: "EUR"
        val travelers = passengers(order).filter { it["passengerTypeCode"]?.asString != "INF" }.map { it["id"].asString }
        val columns = map["columns"].asString
        return Reply.json(JsonObject().apply {
            add("physicalInfo", JsonObject().apply {
                addProperty("width", columns.length * SEAT + SEAT)
                addProperty("height", (seats.maxOf { it.row } + 1) * SEAT)
                addProperty("seatWidth", SEAT * 0.9)
                addProperty("seatHeight", SEAT * 0.9)
                add("seats", JsonArray().apply {
                    seats.forEach { seat ->
                        add(JsonObject().apply {
                            addProperty("row", seat.row)
                            addProperty("column", seat.column)
                            addProperty("seatNumber", seat.number)
                            add("location", JsonObject().apply {
                                addProperty("x", columns.indexOf(seat.column) * SEAT + SEAT / 2)
                                addProperty("y", seat.row * SEAT)
                            })
                        })
                    }
                })
            })
            add("offers", JsonArray().apply {
                seats.forEach { seat ->
                    add(JsonObject().apply {
                        addProperty("seatNumber", seat.number)
                        addProperty("type", "SEAT")
                        add("characteristics", JsonArray().apply { if (seat.exit) add("E") })
                        add("prices", JsonArray().apply {
                            add(JsonObject().apply {
                                add("travelerIds", JsonArray().apply { travelers.forEach { add(it) } })
                                add("price", JsonObject().apply { addProperty("currencyCode", currency); addProperty("amount", seat.price) })
                            })
                        })
                        add("statuses", JsonObject().apply {
                            travelers.forEach { id ->
                                val holder = holders[seat.number]
                                addProperty(id, if (holder == null || holder == id) "available" else "occupied")
                            }
                        })
                        addProperty("seatType", seat.type)
                    })
                }
            })
        })
    }

    /** A free seat is booked at once; a paid or taken one is refused. */
    private fun freeSeat(call: Call): Reply {
        val request = body(call)
        val order = orderOf(call, request) ?: return Reply.json("{\"message\":\"order_not_found\"}", 404)
        val items = selections(request)
        items.forEach { (segmentId, item) ->
            val (map, seats) = cabin(call.state, segmentId) ?: return Reply.json("{\"message\":\"no_seat_map\"}", 400)
            val seat = seats.firstOrNull { it.number == item["seatNumber"]?.asString }
            val holder = holders(order, map, segmentId)[seat?.number]
            if (seat == null || seat.price != 0.0 || (holder != null && holder != item["passengerId"].asString)) {
                return Reply.json("{\"message\":\"seat_not_available\"}", 400)
            }
        }
        items.forEach { (segmentId, item) -> addService(call.state, order, "included", "seat", segmentId, item) }
        return Reply.json(JsonObject().apply { addProperty("hash", order["hash"].asString) })
    }

    /** The requested services go into the order unpaid, priced from the seat map or the order's offers. */
    private fun manageServices(call: Call): Reply {
        val request = body(call)
        val order = orderOf(call, request) ?: return Reply.json("{\"message\":\"order_not_found\"}", 404)
        request.getAsJsonArray("categories").map { it.asJsonObject }.forEach { category ->
            category.getAsJsonArray("serviceSelectionItems").map { it.asJsonObject }.forEach { item ->
                addService(call.state, order, "unpaid", category["category"].asString, category["segmentId"].asString, item)
            }
        }
        return Reply.json(JsonObject().apply { addProperty("hash", order["hash"].asString) })
    }

    private fun clearServices(call: Call, orderId: String): Reply {
        val order = call.state.order(orderId) ?: return Reply.json("{\"message\":\"order_not_found\"}", 404)
        order.getAsJsonObject("services")?.add("unpaid", JsonArray())
        return Reply.json(JsonObject().apply { addProperty("hash", order["hash"].asString) })
    }

    /** The CMS's content of the meals asked for (each flight's `ssrs`, the meals' variants), from `extras.meals`. */
    private fun meals(call: Call): Reply {
        val variants = body(call).getAsJsonObject("flightDetails")?.entrySet().orEmpty()
            .flatMap { it.value.asJsonObject.getAsJsonArray("ssrs").orEmpty().map { ssr -> ssr.asString } }.toSet()
        return Reply.json(JsonArray().apply {
            extras(call.state).getAsJsonArray("meals").orEmpty().filter { it.asJsonObject["variant"].asString in variants }.forEach { add(it) }
        })
    }

    /**
     * A travel-class upgrade of the order's `oneUpgradeOffer`: paid with points (the member's balance, else refused),
     * it is done at once; paid by card, it opens a checkout whose payment ([settle]) does it.
     */
    private fun upgrade(call: Call, orderId: String): Reply {
        val order = call.state.order(orderId)?.takeIf { o ->
            passengers(o).any { it["lastName"].asString.equals(call.query["lastName"], ignoreCase = true) }
        } ?: return Reply.json("{\"message\":\"order_not_found\"}", 404)
        val flights = body(call).getAsJsonArray("flights").orEmpty().map { it.asJsonObject }
        val points = flights.sumOf { it.getAsJsonObject("payment")?.getAsJsonObject("points")?.get("price")?.asInt ?: 0 }
        if (flights.any { it.getAsJsonObject("payment")?.has("money") == true }) {
            val checkouts = extras(call.state).getAsJsonArray("checkouts") ?: JsonArray().also { extras(call.state).add("checkouts", it) }
            val id = "PAY-${order["id"].asString}-${checkouts.size() + 1}"
            checkouts.add(JsonObject().apply {
                addProperty("correlationId", id)
                addProperty("orderId", order["id"].asString)
                addProperty("service", "upgrade")
                add("upgrades", JsonArray().apply { flights.forEach { add(it["upgradeProductName"].asString) } })
                addProperty("successUrl", body(call)["paymentSuccessUrl"]?.asString)
                addProperty("failUrl", body(call)["paymentFailUrl"]?.asString)
                addProperty("status", "OPEN")
            })
            return Reply.json(JsonObject().apply { addProperty("checkoutRedirectionUrl", "https://$PAY_HOST/checkout/$id") })
        }
        val member = call.member ?: return Reply.json("{\"message\":\"unauthorized\"}", 401)
        if (member["points"].asLong < points) return Reply.json("{\"message\":\"not_enough_points\"}", 400)
        member.addProperty("points", member["points"].asLong - points)
        upgradeDone(order, flights.map { it["upgradeProductName"].asString })
        return Reply.json(JsonObject().apply { addProperty("correlationId", "UPG-${order["id"].asString}") })
    }

    /** The order's upgrade offers of [products] are done (SUCCESS), as the order API then reports them. */
    private fun upgradeDone(order: JsonObject, products: List<String>) =
        order.getAsJsonObject("oneUpgradeOffer")?.getAsJsonObject("booking")?.getAsJsonArray("flights").orEmpty()
            .flatMap { it.asJsonObject.getAsJsonArray("upgrades").orEmpty() }.map { it.asJsonObject }
            .filter { it["upgradeProductName"].asString in products }.forEach { it.addProperty("upgradeStatus", "SUCCESS") }

    /** A checkout of the order's unpaid services: its payment page on [PAY_HOST] and the addresses it returns to. */
    private fun checkout(call: Call): Reply {
        val request = body(call)
        val order = orderOf(call, request) ?: return Reply.json("{\"message\":\"order_not_found\"}", 404)
        val unpaid = order.getAsJsonObject("services")?.getAsJsonArray("unpaid")
        if (unpaid == null || unpaid.size() == 0) return Reply.json("{\"message\":\"nothing_to_pay\"}", 400)
        val checkouts = extras(call.state).getAsJsonArray("checkouts") ?: JsonArray().also { extras(call.state).add("checkouts", it) }
        val id = "PAY-${order["id"].asString}-${checkouts.size() + 1}"
        checkouts.add(JsonObject().apply {
            addProperty("correlationId", id)
            addProperty("orderId", order["id"].asString)
            addProperty("service", request["service"]?.asString)
            addProperty("successUrl", request["paymentSuccessUrl"]?.asString)
            addProperty("failUrl", request["paymentFailUrl"]?.asString)
            addProperty("status", "OPEN")
        })
        return Reply.json(JsonObject().apply {
            addProperty("correlationId", id)
            addProperty("checkoutRedirectionUrl", "https://$PAY_HOST/checkout/$id")
        })
    }

    /** The payment page: the services to pay and their total; paying settles the checkout, cancelling fails it. */
    private fun paymentPage(call: Call): Reply {
        val id = call.path.removePrefix("/checkout/").substringBefore('/')
        val checkout = checkouts(call.state).firstOrNull { it["correlationId"].asString == id } ?: return Reply.html("<p>Unknown payment</p>", 404)
        val order = call.state.order(checkout["orderId"].asString) ?: return Reply.html("<p>Unknown order</p>", 404)
        if (call.method == "POST") {
            val paid = call.body.contains("action=pay")
            if (paid) settle(call.state, checkout) else checkout.addProperty("status", "FAILED")
            return Reply.redirect(if (paid) checkout["successUrl"].asString else checkout["failUrl"].asString)
        }
        val unpaid = order.getAsJsonObject("services")?.getAsJsonArray("unpaid")?.map { it.asJsonObject }.orEmpty()
        val total = unpaid.sumOf { it.getAsJsonObject("totalPrice")?.get("amount")?.asString?.toDouble() ?: 0.0 }
        val currency = unpaid.firstOrNull()?.getAsJsonObject("totalPrice")?.get("currencyCode")?.asString ?: "EUR"
        return Reply.html(
            "<h1>Payment</h1><p>Order ${order["id"].asString}</p>" +
                unpaid.joinToString("") { "<p>${it["title"].asString}</p>" } +
                "<p>Total $currency ${"%.2f".format(total)}</p>" +
                "<form method=\"post\" action=\"/checkout/$id\"><input name=\"card\"><input type=\"hidden\" name=\"action\" value=\"pay\"></form>"
        )
    }

    private fun checkouts(state: BackendState) = extras(state).getAsJsonArray("checkouts")?.map { it.asJsonObject }.orEmpty()

    /** The checkout is paid: the order's unpaid services are included, and its My Booking lists them. */
    private fun settle(state: BackendState, checkout: JsonObject) {
        val order = state.order(checkout["orderId"].asString) ?: return
        checkout.getAsJsonArray("upgrades")?.let { upgrades ->
            upgradeDone(order, upgrades.map { it.asString })
            checkout.addProperty("status", "PAID")
            return
        }
        val services = order.getAsJsonObject("services")
        val unpaid = services.getAsJsonArray("unpaid") ?: JsonArray()
        unpaid.forEach { service ->
            services.getAsJsonArray("included").add(service)
            showInMyBooking(order, service.asJsonObject)
        }
        services.add("unpaid", JsonArray())
        checkout.addProperty("status", "PAID")
    }

    /** `backend pay ORDER`: the payment provider confirms the payment of the order's open checkout. */
    val pay: (BackendState, List<String>) -> String = { state, args ->
        val checkout = checkouts(state).lastOrNull { it["orderId"].asString.equals(args.getOrNull(0).orEmpty(), ignoreCase = true) && it["status"].asString == "OPEN" }
        if (checkout == null) {
            "usage: backend pay ORDER (an order with an open checkout: ${checkouts(state).filter { it["status"].asString == "OPEN" }.joinToString { it["orderId"].asString }})"
        } else {
            val titles = state.order(checkout["orderId"].asString)?.getAsJsonObject("services")?.getAsJsonArray("unpaid")?.map { it.asJsonObject["title"].asString }
            settle(state, checkout)
            "checkout ${checkout["correlationId"].asString} paid: ${(titles.orEmpty() + checkout.getAsJsonArray("upgrades").orEmpty().map { it.asString }).joinToString()}"
        }
    }

    // The order's services, in the order API's shape: one service item per passenger's selection on a segment.
    private fun passengers(order: JsonObject) = order.getAsJsonArray("passengers").map { it.asJsonObject }

    private fun selections(request: JsonObject): List<Pair<String, JsonObject>> =
        request.getAsJsonArray("categories").map { it.asJsonObject }.flatMap { category ->
            category.getAsJsonArray("serviceSelectionItems").map { category["segmentId"].asString to it.asJsonObject }
        }

    private fun passengerServices(order: JsonObject, state: String, category: String, segmentId: String): List<Pair<String, JsonObject>> =
        order.getAsJsonObject("services")?.getAsJsonArray(state).orEmpty().map { it.asJsonObject }
            .filter { it["category"]?.asString == enumName(category) }
            .flatMap { it.getAsJsonArray("bounds").map { bound -> bound.asJsonObject } }
            .flatMap { it.getAsJsonArray("segments").map { segment -> segment.asJsonObject } }
            .filter { it["id"].asString == segmentId }
            .flatMap { it.getAsJsonArray("passengers").map { passenger -> passenger.asJsonObject } }
            .flatMap { passenger -> passenger.getAsJsonArray("services").map { passenger["id"].asString to it.asJsonObject } }

    private fun JsonArray?.orEmpty() = this ?: JsonArray()

    /** The price of [item] on [segmentId]: a seat's from the seat map, another service's from the order's offers. */
    private fun price(state: BackendState, order: JsonObject, category: String, segmentId: String, item: JsonObject): Pair<Double, String> {
        if (category == "seat") {
            val (map, seats) = cabin(state, segmentId) ?: return 0.0 to "EUR"
            return (seats.firstOrNull { it.number == item["seatNumber"]?.asString }?.price ?: 0.0) to (map["currency"]?.asString ?: "EUR")
        }
        val offer = order.getAsJsonObject("ancillaries")?.getAsJsonArray("categories").orEmpty().map { it.asJsonObject }
            .filter { it["category"]?.asString == category }
            .flatMap { it.getAsJsonArray("services").orEmpty().map { service -> service.asJsonObject } }
            .firstOrNull {
                it["variant"]?.asString == item["variant"]?.asString && it["segmentId"]?.asString == segmentId &&
                    it["passengerId"]?.asString == item["passengerId"]?.asString
            }
        val price = offer?.getAsJsonObject("totalPrice")
        return (price?.get("amount")?.asString?.toDouble() ?: 0.0) to (price?.get("currencyCode")?.asString ?: "EUR")
    }

    private fun addService(state: BackendState, order: JsonObject, into: String, category: String, segmentId: String, item: JsonObject) {
        val services = order.getAsJsonObject("services") ?: JsonObject().also { order.add("services", it) }
        listOf("included", "unpaid", "pending").forEach { if (services[it] == null) services.add(it, JsonArray()) }
        val passenger = passengers(order).first { it["id"].asString == item["passengerId"].asString }
        val bound = order.getAsJsonArray("bounds").map { it.asJsonObject }
            .first { b -> b.getAsJsonArray("itinerary").any { it.asJsonObject["id"]?.asString == segmentId } }
        val flight = bound.getAsJsonArray("itinerary").map { it.asJsonObject }.first { it["id"]?.asString == segmentId }
        val quantity = item["quantity"]?.asInt ?: 1
        val (unit, currency) = price(state, order, category, segmentId, item)
        val total = JsonObject().apply { addProperty("amount", "%.2f".format(java.util.Locale.ROOT, unit * quantity)); addProperty("currencyCode", currency) }
        val seatNumber = item["seatNumber"]?.asString
        val title = if (seatNumber != null) "Seat $seatNumber" else (item["variant"]?.asString ?: category)
        if (category == "seat") {
            // A passenger holds one seat a flight: the new one replaces the old.
            val included = services.getAsJsonArray("included")
            included.map { it.asJsonObject }.filter { service ->
                service["category"]?.asString == "SEAT" && service.getAsJsonArray("bounds").any { b ->
                    b.asJsonObject.getAsJsonArray("segments").any { s ->
                        s.asJsonObject["id"].asString == segmentId &&
                            s.asJsonObject.getAsJsonArray("passengers").any { it.asJsonObject["id"].asString == passenger["id"].asString }
                    }
                }
            }.forEach { included.remove(it) }
        }
        services.getAsJsonArray(into).add(JsonObject().apply {
            addProperty("category", enumName(category))
            addProperty("quantity", quantity)
            addProperty("title", "$title, ${passenger["firstName"].asString} ${passenger["lastName"].asString}")
            add("totalPrice", total)
            add("bounds", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", bound["id"].asString)
                    add("totalPrice", total)
                    add("segments", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", segmentId)
                            add("departure", flight["departure"])
                            add("arrival", flight["arrival"])
                            addProperty("quantity", quantity)
                            add("totalPrice", total)
                            add("passengers", JsonArray().apply {
                                add(JsonObject().apply {
                                    addProperty("id", passenger["id"].asString)
                                    addProperty("firstName", passenger["firstName"].asString)
                                    addProperty("lastName", passenger["lastName"].asString)
                                    add("services", JsonArray().apply {
                                        add(JsonObject().apply {
                                            addProperty("id", "${category.uppercase()}-$segmentId-${passenger["id"].asString}")
                                            addProperty("displayName", title)
                                            addProperty("variant", item["variant"]?.asString)
                                            addProperty("quantity", quantity)
                                            addProperty("seatNumber", seatNumber)
                                            add("characteristics", JsonArray().apply { if (item["isExitSeat"]?.asBoolean == true) add("E") })
                                            add("totalPrice", total)
                                            add("unitPrice", JsonObject().apply { addProperty("amount", "%.2f".format(java.util.Locale.ROOT, unit)); addProperty("currencyCode", currency) })
                                        })
                                    })
                                })
                            })
                        })
                    })
                })
            })
        })
        if (into == "included") showInMyBooking(order, services.getAsJsonArray("included").last().asJsonObject)
    }

    /** The order's My Booking lists an included service as an allowance of its passenger, and its seat on the segment. */
    private fun showInMyBooking(order: JsonObject, service: JsonObject) {
        val category = service["category"].asString
        val segment = service.getAsJsonArray("bounds")[0].asJsonObject.getAsJsonArray("segments")[0].asJsonObject
        val passenger = segment.getAsJsonArray("passengers")[0].asJsonObject
        val selection = passenger.getAsJsonArray("services")[0].asJsonObject
        val segmentId = segment["id"].asString
        val passengerId = passenger["id"].asString
        selection["seatNumber"]?.takeIf { !it.isJsonNull }?.let { seat ->
            order.getAsJsonArray("passengerSegmentInfo")?.map { it.asJsonObject }
                ?.firstOrNull { it["passengerId"].asString == passengerId && it["segmentId"].asString == segmentId }
                ?.let { info -> (info.getAsJsonObject("seat") ?: JsonObject().also { info.add("seat", it) }).addProperty("seatNumber", seat.asString) }
        }
        order.getAsJsonObject("myBooking")?.getAsJsonArray("bounds").orEmpty()
            .flatMap { it.asJsonObject.getAsJsonArray("segments").map { s -> s.asJsonObject } }
            .filter { it["segmentId"].asString == segmentId }
            .flatMap { it.getAsJsonArray("categories").map { c -> c.asJsonObject } }
            .filter { it["category"].asString == category }
            .flatMap { it.getAsJsonArray("passengers").map { p -> p.asJsonObject } }
            .filter { it["passengerId"].asString == passengerId }
            .forEach { myPassenger ->
                val allowances = myPassenger.getAsJsonArray("allowances")
                if (category == "SEAT") while (allowances.size() > 0) allowances.remove(0)
                allowances.add(JsonObject().apply {
                    addProperty("title", selection["displayName"].asString)
                    addProperty("displayName", selection["displayName"].asString)
                    addProperty("variant", selection["variant"]?.takeIf { !it.isJsonNull }?.asString)
                    addProperty("quantity", selection["quantity"]?.asInt ?: 1)
                    addProperty("isBottomText", false)
                })
            }
    }

    /** An order's services and My Booking name a category by its constant ("cabinBaggage" is CABIN_BAGGAGE); offers by its API name. */
    private fun enumName(apiName: String) = apiName.replace(Regex("([A-Z])"), "_$1").uppercase()

    private const val PAY_HOST = "payment.airline.example"
    private const val SEAT = 100.0
}
