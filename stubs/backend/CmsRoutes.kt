// Part of the backend stand-in (see BackendStandIn.kt): content. The CMS's in-app prompts (the data file's `prompts`,
// in the page grid where the app reads them), the my-trips feeds (`feeds`), and the values of a Firebase project's
// Remote Config (`remoteConfig`), which the Remote Config stand-in fetches when the setting is on. The on-board menu
// catalog (search … documenttype=FICatalog) is the data file's `extras.onboardMenu`, its menus valid from the start of
// their `validFrom` day to the end of their `validTo` day (UTC), as epoch milliseconds the way the app reads them.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset

object CmsRoutes : Route {
    override fun answer(call: Call): Reply? = when {
        call.host == "mobileapp.airline.example" && call.path.matches(Regex("/service/json/v1/paths/fi-[a-z]+/app-prompts")) -> {
            val prompts = call.state.data.getAsJsonArray("prompts") ?: JsonArray()
            fun wrap(name: String, element: com.google.gson.JsonElement) = JsonObject().apply { add(name, element) }
            val placement = wrap("items", JsonArray().apply { add(wrap("items", prompts)) })
            val rows = JsonArray().apply {
                add(wrap("placements", JsonArray()))
                add(wrap("placements", JsonArray().apply { add(placement) }))
            }
            Reply.json(wrap("pageGrid", wrap("rows", rows)))
        }
        call.host == "mobileapp.airline.example" && call.path.matches(Regex("/service/json/v1/search/fi-[a-z]+")) &&
            call.query["documenttype"] == "FICatalog" -> Reply.json(JsonObject().apply { add("hits", onboardMenus(call.state)) })
        call.method == "GET" && call.mobileAppPath == "my-journey/feeds" ->
            Reply.json(call.state.data.getAsJsonObject("feeds") ?: JsonObject().apply { add("sections", JsonArray()) })
        call.host == "firebase" && call.path == "/remote-config" -> Reply.json(call.state.data.getAsJsonObject("remoteConfig") ?: JsonObject())
        else -> null
    }

    private fun onboardMenus(state: BackendState): JsonArray {
        fun millis(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val menus = state.data.getAsJsonObject("extras")?.getAsJsonArray("onboardMenu") ?: JsonArray()
        return JsonArray().apply {
            menus.forEach { element ->
                val menu = element.asJsonObject.deepCopy()
                menu.addProperty("catalogValidFrom", millis(LocalDate.parse(menu.remove("validFrom").asString)))
                menu.addProperty("catalogValidTo", millis(LocalDate.parse(menu.remove("validTo").asString).plusDays(1)) - 1)
                add(menu)
            }
        }
    }
}
