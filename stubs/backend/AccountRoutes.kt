// Part of the backend stand-in (see BackendStandIn.kt): the account tab. A signed-in member's account is their profile
// (name, member number, tier, points) from the data file's `members`, with an account screen that greets them; a guest
// gets the data file's `guestScreens`.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

object AccountRoutes : Route {
    override fun answer(call: Call): Reply? = when {
        call.method == "GET" && call.mab == "account" -> call.member?.let { Reply.json(account(it)) }
            ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
        call.method == "GET" && call.mab == "account/guest" -> Reply.json(JsonObject().apply {
            addProperty("version", 1)
            add("screens", call.state.data.getAsJsonArray("guestScreens") ?: JsonArray())
        })
        else -> null
    }

    private fun account(member: JsonObject): JsonObject {
        val tier = JsonObject().apply {
            addProperty("level", member["tier"].asString)
            addProperty("name", member["tier"].asString.lowercase().replaceFirstChar { it.uppercase() })
            add("requiredPoints", JsonNull.INSTANCE)
        }
        val profile = JsonObject().apply {
            addProperty("email", member["email"]?.asString)
            addProperty("firstName", member["firstName"].asString)
            addProperty("lastName", member["lastName"].asString)
            addProperty("pnrFirstName", member["firstName"].asString.uppercase())
            addProperty("pnrLastName", member["lastName"].asString.uppercase())
            addProperty("memberNumber", member["memberNumber"].asString)
            add("tier", tier)
            add("card", JsonObject().apply {
                add("tier", tier)
                add("expiry", JsonNull.INSTANCE)
                addProperty("barCode", member["memberNumber"].asString)
            })
            addProperty("awardPoints", member["points"].asLong)
            addProperty("junior", false)
            add("preferredSeatType", JsonNull.INSTANCE)
            add("preferredMealType", JsonNull.INSTANCE)
        }
        val screen = JsonObject().apply {
            addProperty("id", "account")
            add("header", JsonObject().apply {
                addProperty("title", "Hi ${member["firstName"].asString}")
                addProperty("subtitle", "${member["points"].asLong} points")
                add("tier", tier)
            })
            add("sections", JsonArray())
        }
        return JsonObject().apply {
            addProperty("version", 5)
            addProperty("analyticsToken", "analytics-${member["memberNumber"].asString}")
            add("profileData", profile)
            add("screens", JsonArray().apply { add(screen) })
        }
    }
}
