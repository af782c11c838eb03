// Part of the backend stand-in (see BackendStandIn.kt): consents. The consent texts per group and locale come from the
// data file's `consentTexts`; a device's cookie consents are kept under the cookie id the stand-in gives it, and a
// member's marketing consents under their member number, so that what is saved comes back saved.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object ConsentRoutes : Route {
    override fun answer(call: Call): Reply? {
        val mobileAppPath = call.mobileAppPath ?: return null
        val cookies = call.state.part("cookieConsents")
        return when {
            call.method == "GET" && mobileAppPath == "consents/texts" -> Reply.json(texts(call))
            call.method == "GET" && mobileAppPath == "consents/cookies" -> {
                val given = call.header("Cookie")?.substringAfter("OBDARIO_COOKIE_ID=", "")?.substringBefore(';')
                val id = given?.takeIf { cookies.has(it) } ?: UUID.randomUUID().toString().also {
                    cookies.add(it, if (call.state.data["cookieConsentsOfNewDevice"]?.asString == "withdrawn") unanswered(call) else JsonObject())
                }
                Reply.json(JsonObject().apply { addProperty("cookieId", id) })
            }
            call.method == "GET" && mobileAppPath.startsWith("consents/cookies/") ->
                cookies.getAsJsonObject(mobileAppPath.substringAfterLast('/'))?.let { Reply.json(it) } ?: Reply.json("{\"message\":\"not_found\"}", 404)
            call.method == "PUT" && mobileAppPath.startsWith("consents/cookies/") -> {
                cookies.add(mobileAppPath.substringAfterLast('/'), JsonParser.parseString(call.body))
                Reply(204)
            }
            call.method == "GET" && mobileAppPath == "consents" -> call.member?.let { member ->
                val saved = call.state.part("memberConsents").getAsJsonObject(member["memberNumber"].asString)
                Reply.json(JsonArray().apply {
                    texts(call).map { it.asJsonObject }.forEach { group ->
                        group.getAsJsonArray("consentTexts").map { it.asJsonObject }.forEach { item ->
                            saved?.getAsJsonArray("consents")?.map { it.asJsonObject }
                                ?.firstOrNull { it["consentTextId"]?.asString == item["consentTextId"].asString }
                                ?.let { item.add("consentStatus", it["consentStatus"]) }
                        }
                        add(group)
                    }
                })
            } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
            call.method == "POST" && mobileAppPath == "consents" -> call.member?.let { member ->
                call.state.part("memberConsents").add(member["memberNumber"].asString, JsonParser.parseString(call.body))
                Reply(204)
            } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
            else -> null
        }
    }

    /**
     * A new device's cookie consents when the data file's `cookieConsentsOfNewDevice` is "withdrawn" (data-first-start.json):
     * each of the cookie group's consents, not yet answered, so the first start asks for them.
     */
    private fun unanswered(call: Call) = JsonObject().apply {
        addProperty("consentGroup", "f-cookies")
        add("consents", JsonArray().apply {
            call.state.data.getAsJsonArray("consentTexts")?.map { it.asJsonObject }?.firstOrNull { it["consentGroup"].asString == "f-cookies" }
                ?.getAsJsonArray("consentTexts")?.forEach { text ->
                    add(JsonObject().apply {
                        add("consentTextId", text.asJsonObject["consentTextId"])
                        addProperty("consentStatus", "withdrawn")
                    })
                }
        })
    }

    /** The texts of the call's consentGroup in its locale (copies, as each answer is the app's own). */
    private fun texts(call: Call) = JsonArray().apply {
        call.state.data.getAsJsonArray("consentTexts")?.map { it.asJsonObject }
            ?.filter { it["consentGroup"].asString == call.query["consentGroup"] && it["locale"].asString == call.query["locale"] }
            ?.forEach { add(it.deepCopy()) }
    }
}

/** A part of the state that calls write (cookie consents, push registrations …), made on first use. */
fun BackendState.part(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject().also { data.add(name, it) }
