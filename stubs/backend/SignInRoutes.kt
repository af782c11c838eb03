// Part of the backend stand-in (see BackendStandIn.kt): the sign-in. The CAS login page (its authorize URL, or the login
// middleware's /login/app with the authorize URL as redirect_url) takes a member's user name and password from the data
// file's `members` and redirects to the app's redirect URI with a code and the state it was given; a wrong password gets
// the page again with a refusal. The mobile-app backend's oauth/access-token exchanges the code (checking the PKCE
// verifier against the challenge: S256) or a refresh token for tokens of that member; CAS's profile validates a token,
// its logout ends it, and the middleware answers the app's HEAD probe.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

object SignInRoutes : Route {
    private const val LIFETIME_SECONDS = 3600

    override fun answer(call: Call): Reply? = when {
        call.host == "auth.example" && call.method == "HEAD" && call.path == "/login/app" -> Reply(200)
        call.host == "auth.example" && call.method == "GET" && call.path == "/login/app" ->
            loginPage(query(URI(call.query["redirect_url"].orEmpty()).rawQuery), refusal = null)
        call.host == "auth.example" && call.method == "GET" && call.path == "/cas/oauth2.0/authorize" -> loginPage(call.query, refusal = null)
        call.host == "auth.example" && call.method == "POST" && call.path == "/cas/login" -> logIn(call)
        call.host == "auth.example" && call.method == "POST" && call.path == "/cas/logout" -> {
            call.state.signIn("accessTokens").remove(call.query["access_token"].orEmpty())
            Reply(200)
        }
        call.host == "auth.carrier.example" && call.path == "/cas/oauth2.0/profile" ->
            call.state.memberWithToken(call.query["access_token"])?.let { member ->
                Reply.json(JsonObject().apply { addProperty("id", member["memberNumber"].asString) })
            } ?: Reply.json("{\"error\":\"invalid_token\"}", 401)
        call.mobileAppPath == "oauth/access-token" && call.method == "POST" -> exchange(call)
        else -> null
    }

    private fun logIn(call: Call): Reply {
        val form = query(call.body)
        val member = call.state.members().firstOrNull {
            it["userName"].asString.equals(form["username"].orEmpty().trim(), ignoreCase = true) &&
                it["password"].asString == form["password"]
        } ?: return loginPage(form, refusal = "The user name or password is not right.")
        val code = "code-" + UUID.randomUUID()
        call.state.signIn("codes").add(code, JsonObject().apply {
            addProperty("memberNumber", member["memberNumber"].asString)
            addProperty("challenge", form["code_challenge"].orEmpty())
        })
        val redirect = form["redirect_uri"].orEmpty().ifEmpty { "exampleapp://auth/redirect" }
        return Reply.redirect("$redirect?code=${encode(code)}&state=${encode(form["state"].orEmpty())}")
    }

    private fun exchange(call: Call): Reply {
        val request = JsonParser.parseString(call.body).asJsonObject
        val memberNumber = request["authorisation_code"]?.asString?.let { code ->
            val grant = call.state.signIn("codes").remove(code)?.asJsonObject ?: return refused()
            val verifier = request["code_verifier"]?.asString.orEmpty()
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
            if (Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != grant["challenge"].asString) return refused()
            grant["memberNumber"].asString
        } ?: call.state.signIn("refreshTokens")[request["refresh_token"]?.asString.orEmpty()]?.asString ?: return refused()
        val tokens = JsonObject().apply {
            addProperty("access_token", "at-" + UUID.randomUUID())
            addProperty("expires_in", LIFETIME_SECONDS)
        }
        // The access token is stored with no time, so the stub keeps accepting it after the
        // expires_in it announces. A token server would refuse it once that lifetime has passed.
        call.state.signIn("accessTokens").addProperty(tokens["access_token"].asString, memberNumber)
        if (request.has("authorisation_code")) {
            tokens.addProperty("refresh_token", "rt-" + UUID.randomUUID())
            call.state.signIn("refreshTokens").addProperty(tokens["refresh_token"].asString, memberNumber)
        }
        return Reply.json(tokens)
    }

    private fun refused() = Reply.json("{\"error\":\"invalid_grant\"}", 400)

    private fun loginPage(params: Map<String, String>, refusal: String?): Reply {
        fun hidden(name: String) = "<input type=\"hidden\" name=\"$name\" value=\"${escape(params[name].orEmpty())}\">"
        return Reply.html(
            """
            <html><head><title>Obdario Plus login</title></head><body>
            <h1>Log in to Obdario Plus</h1>
            ${refusal?.let { "<p class=\"error\">$it</p>" }.orEmpty()}
            <form method="post" action="/auth.example/cas/login">
            <label>User name <input name="username"></label>
            <label>Password <input type="password" name="password"></label>
            ${hidden("state")}${hidden("code_challenge")}${hidden("redirect_uri")}
            <button type="submit">Log in</button>
            </form></body></html>
            """.trimIndent()
        )
    }

    private fun query(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }

    private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

    private fun escape(text: String) = text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
}

/** The sign-in's own part of the state (codes and tokens, each name → member number), made on first use. */
fun BackendState.signIn(part: String): JsonObject {
    val signIn = data.getAsJsonObject("signIn") ?: JsonObject().also { data.add("signIn", it) }
    return signIn.getAsJsonObject(part) ?: JsonObject().also { signIn.add(part, it) }
}

fun BackendState.members(): List<JsonObject> = data.getAsJsonArray("members")?.map { it.asJsonObject }.orEmpty()

fun BackendState.memberWithToken(accessToken: String?): JsonObject? =
    signIn("accessTokens")[accessToken.orEmpty()]?.asString?.let { number -> members().firstOrNull { it["memberNumber"].asString == number } }

/** The member whose access token the call carries (the app's `oauth_token` header, or a Bearer token), or null. */
val Call.member: JsonObject?
    get() = state.memberWithToken(header("oauth_token") ?: header("Authorization")?.removePrefix("Bearer "))
