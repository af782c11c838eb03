// Part of the backend stand-in (see BackendStandIn.kt): the landing screen's content (title, background), per locale
// (en_GB or fi_FI, as the app asks), from the data file's `landingScreen`.
package backend

object LandingRoutes : Route {
    override fun answer(call: Call): Reply? {
        if (call.mobileAppPath != "landing-screen" || call.method != "GET") return null
        return call.state.data.getAsJsonObject("landingScreen")?.getAsJsonObject(call.query["locale"].orEmpty())
            ?.let { Reply.json(it) } ?: Reply.json("{\"message\":\"not_found\"}", 404)
    }
}
