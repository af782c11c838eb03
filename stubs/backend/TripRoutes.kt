// Part of the backend stand-in (see BackendStandIn.kt): a trip's booking and boarding pass. Whether an order may be
// cancelled (the order's hash matches and its `voluntaryCancel` eligibilities allow it: 200, else 403, an unknown order
// 404), cancelling it (the order is gone from the orders and from its members' lists, so the app's next fetch finds it
// no more), and the Google Wallet link of a boarding pass document, which answers with a redirect to Google Wallet
// when the order holds that passenger's pass for that segment.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object TripRoutes : Route {
    private val cancelInfo = Regex("order/([^/]+)/cancel/info")
    private val cancel = Regex("order/cancel/([^/]+)")
    private val wallet = Regex("boarding-pass/([^/]+)/([^/]+)/([^/]+)/google-wallet")

    override fun answer(call: Call): Reply? {
        val mobileAppPath = call.mobileAppPath ?: return null
        cancelInfo.matchEntire(mobileAppPath)?.takeIf { call.method == "GET" }?.let { match ->
            return cancellable(call.state.order(match.groupValues[1]), call.query["hash"])
        }
        cancel.matchEntire(mobileAppPath)?.takeIf { call.method == "POST" }?.let { match ->
            val order = call.state.order(match.groupValues[1])
            val hash = runCatching { JsonParser.parseString(call.body).asJsonObject["hash"]?.asString }.getOrNull()
            val reply = cancellable(order, hash)
            if (order != null && reply.status == 200) remove(call.state, order["id"].asString)
            return reply
        }
        wallet.matchEntire(mobileAppPath)?.takeIf { call.method == "GET" }?.let { match ->
            val (orderId, segmentId, passengerId) = match.destructured
            val pass = call.state.order(orderId)?.getAsJsonObject("boardingPasses")?.getAsJsonObject(segmentId)?.getAsJsonObject(passengerId)
                ?: return Reply.json("{\"message\":\"not_found\"}", 404)
            val token = "$orderId-$segmentId-$passengerId-" + (pass.getAsJsonObject("rawData")?.get("sequenceNumber")?.asString ?: "0")
            return Reply.redirect("https://pay.google.com/gp/v/save/$token")
        }
        return null
    }

    private fun cancellable(order: JsonObject?, hash: String?): Reply = when {
        order == null -> Reply.json("{\"message\":\"not_found\"}", 404)
        order["hash"]?.asString != hash -> Reply.json("{\"message\":\"hash_mismatch\"}", 409)
        order.getAsJsonObject("eligibilities").getAsJsonArray("voluntaryCancel")
            .any { it.asJsonObject["isAllowedToUse"].asBoolean } -> Reply(200)
        else -> Reply.json("{\"message\":\"not_cancellable\"}", 403)
    }

    private fun remove(state: BackendState, orderId: String) {
        val orders = state.data.getAsJsonArray("orders")
        orders.firstOrNull { it.asJsonObject["id"].asString == orderId }?.let { orders.remove(it) }
        state.data.getAsJsonArray("members").forEach { member ->
            val list = member.asJsonObject.getAsJsonArray("orders")
            list.firstOrNull { it.asString == orderId }?.let { list.remove(it) }
        }
    }
}
