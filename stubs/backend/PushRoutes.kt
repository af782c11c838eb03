// Part of the backend stand-in (see BackendStandIn.kt): push registration (the push-notification base). What the app
// registers is kept: devices by installation id (with their FCM token), the installation ids of each member, and the
// bookings each device wants flight alerts for (each booking as last sent: its ttl and passenger); `backend push`
// prints them.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object PushRoutes : Route {
    private const val BASE = "/d/mobileapp/push-notification-base/"

    override fun answer(call: Call): Reply? {
        if (call.host != "api.airline.example" || !call.path.startsWith(BASE)) return null
        val push = call.state.part("push")
        val path = call.path.removePrefix(BASE)
        fun section(name: String) = push.getAsJsonObject(name) ?: JsonObject().also { push.add(name, it) }
        return when {
            call.method == "POST" && path == "device" -> {
                val device = JsonParser.parseString(call.body).asJsonObject
                section("devices").add(device["guid"].asString, device)
                Reply.json("{}")
            }
            call.method == "DELETE" && path.startsWith("device/") -> {
                section("devices").remove(path.substringAfter('/'))
                Reply.json("{}")
            }
            call.method == "POST" && path == "member" -> call.member?.let { member ->
                section("members").add(member["memberNumber"].asString, JsonParser.parseString(call.body).asJsonObject["guids"] ?: JsonArray())
                Reply.json("{}")
            } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
            call.method == "POST" && path == "pnr" -> {
                val request = JsonParser.parseString(call.body).asJsonObject
                val guid = request["guid"].asString
                val bookings = section("pnrs").getAsJsonObject(guid) ?: JsonObject().also { section("pnrs").add(guid, it) }
                request.getAsJsonArray("reclocs").forEach { bookings.add(it.asJsonObject["recLoc"].asString, it) }
                Reply.json("{}")
            }
            else -> null
        }
    }

    /** `backend push`: what the app registered. */
    val show: (BackendState, List<String>) -> String = { state, _ -> "push registrations: ${state.part("push")}" }
}
