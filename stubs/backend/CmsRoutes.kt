// Part of the backend stand-in (see BackendStandIn.kt): content. The CMS's in-app prompts (the data file's `prompts`,
// in the page grid where the app reads them), the my-trips feeds (`feeds`), and the values of a Firebase project's
// Remote Config (`remoteConfig`), which the Remote Config stand-in fetches when the setting is on.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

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
        call.method == "GET" && call.mab == "my-journey/feeds" ->
            Reply.json(call.state.data.getAsJsonObject("feeds") ?: JsonObject().apply { add("sections", JsonArray()) })
        call.host == "firebase" && call.path == "/remote-config" -> Reply.json(call.state.data.getAsJsonObject("remoteConfig") ?: JsonObject())
        else -> null
    }
}
