// Part of the backend stand-in (see BackendStandIn.kt): the on-board Wi-Fi portal (www.inflight-portal.example). Its
// vault (api/vault/100) keeps a member's login for the portal: a valid access token of the sign-in and the target page
// are saved under a new vault token that expires in an hour, which the app puts in the portal's login link. The portal's
// page answers GET / (the app's reachability probe, and the login link, whose token is in the fragment the browser
// keeps) with the portal's start page.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object PortalRoutes : Route {
    override fun answer(call: Call): Reply? = when {
        call.host != PORTAL -> null
        call.method == "POST" && call.path == "/api/vault/100" -> saveToVault(call)
        call.method == "GET" && call.path == "/" -> Reply.html(
            "<h1>Obdario on-board Wi-Fi</h1><p>Welcome on board. Logging you in to the internet service…</p>"
        )
        else -> null
    }

    private fun saveToVault(call: Call): Reply {
        val request = JsonParser.parseString(call.body).asJsonObject
        val member = call.state.memberWithToken(request["loginToken"]?.asString)
            ?: return Reply.json("{\"message\":\"invalid_login_token\"}", 401)
        val vault = call.state.part("portalVault")
        val token = "VAULT-${member["memberNumber"].asString}-${vault.size() + 1}"
        val expires = OffsetDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        vault.add(token, JsonObject().apply {
            addProperty("memberNumber", member["memberNumber"].asString)
            addProperty("target", request["target"]?.asString)
            add("params", request["params"])
            addProperty("expireTime", expires)
        })
        return Reply.json(JsonObject().apply { addProperty("token", token); addProperty("expireTime", expires) })
    }

    private const val PORTAL = "www.inflight-portal.example"
}
