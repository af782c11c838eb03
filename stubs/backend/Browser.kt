// Part of the start command's host (see StartRunner.kt): stands in for the phone's browser (Chrome), which the app hands
// links, Custom Tabs and Auth Tabs to. The package com.android.chrome answers VIEW intents for http and https and the
// Custom Tabs service; a page on the backend stand-in is fetched and its text printed, and the `browser` step fills
// and posts its form. A redirect to a scheme other than http goes to the app as a VIEW intent, as a phone's browser
// hands it on.
package backend

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/** Chrome's Custom Tabs service, as far as the app talks to it: warm-up, sessions and pre-fetches accepted. */
class BrowserTabsService : CustomTabsService() {
    /**
     * Reports success without warming anything up, and mayLaunchUrl accepts a URL without loading
     * it, where the phone's browser would start up and pre-fetch the page.
     */
    override fun warmup(flags: Long) = true
    override fun newSession(sessionToken: CustomTabsSessionToken) = true
    override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: List<Bundle>?) = true
    override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
    override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = true
    /**
     * Message channels are always refused and relationships never validate, though the phone's
     * browser supports both.
     */
    override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri) = false
    override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_FAILURE_DISALLOWED
    override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
    override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
}

class Browser(private val openInApp: (Uri) -> Unit) {
    private class Page(val url: String, val html: String)

    private var page: Page? = null

    /** The Custom Tab open over the app (its session's callback, if any, hears it shown and hidden), else null. */
    private var tab: Intent? = null

    /** A Custom Tab opens over the app: its session hears TAB_SHOWN. False for a VIEW intent that is no Custom Tab. */
    fun showTab(intent: Intent): Boolean {
        if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) return false
        tab = intent
        // Sessions hear only TAB_SHOWN here and TAB_HIDDEN in closeTab; a browser's session also
        // hears NAVIGATION_STARTED, NAVIGATION_FINISHED and the like.
        tell(intent, CustomTabsCallback.TAB_SHOWN)
        return true
    }

    /** The app's Custom Tabs session of [intent] (if it has one) hears [event]. */
    private fun tell(intent: Intent, event: Int) {
        runCatching { CustomTabsSessionToken.getSessionTokenFromIntent(intent)?.callback?.onNavigationEvent(event, null) }
            .onFailure { println("BROWSER: the tab's session missed event $event: $it") }
    }

    /** The user leaves the open Custom Tab (back): its session hears TAB_HIDDEN. False when no tab is open. */
    fun closeTab(): Boolean {
        val intent = tab ?: return false
        tab = null
        tell(intent, CustomTabsCallback.TAB_HIDDEN)
        return true
    }

    /** Installs com.android.chrome: its VIEW activity for http(s) and its Custom Tabs service, bound to [BrowserTabsService]. */
    fun install(app: Application) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = CHROME
            applicationInfo = ApplicationInfo().apply { packageName = CHROME }
        })
        val main = ComponentName(CHROME, "com.google.android.apps.chrome.Main")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        val tabs = ComponentName(CHROME, "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        val binder = Robolectric.buildService(BrowserTabsService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(CHROME), tabs, binder)
    }

    /** Opens [url] as the browser does (a page on this machine is fetched); returns the lines to print. */
    fun open(url: String): List<String> = load(url, "GET", null)

    /**
     * Fills the current page's form with [fields] (name=value) and posts it to its action; returns the lines to print.
     */
    fun submit(fields: Map<String, String>): List<String> {
        val current = page ?: return listOf("BROWSER: no page is open")
        val form = Regex("""<form\b([^>]*)>(.*?)</form>""", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
            .find(current.html) ?: return listOf("BROWSER: the page has no form")
        val values = LinkedHashMap<String, String>()
        // Every named input, textarea and select is sent with its value attribute, so unchecked
        // boxes and all submit buttons go too; a browser sends only checked, enabled controls, the
        // pressed button, a textarea's text and a select's chosen option.
        inputs(form.groupValues[2]).forEach { (name, value) -> values[name] = value }
        val unknown = fields.keys - values.keys
        if (unknown.isNotEmpty()) return listOf("BROWSER: the form has no field ${unknown.joinToString()} (it has ${values.keys.joinToString()})")
        values.putAll(fields)
        val action = attr(form.groupValues[1], "action") ?: current.url
        val method = (attr(form.groupValues[1], "method") ?: "GET").uppercase()
        val body = values.entries.joinToString("&") { "${enc(it.key)}=${enc(it.value)}" }
        val target = URI(current.url).resolve(action.replace("&amp;", "&")).toString()
        return if (method == "POST") load(target, "POST", body) else load(target.substringBefore('?') + "?" + body, "GET", null)
    }

    private fun load(start: String, startMethod: String, startBody: String?): List<String> {
        val out = mutableListOf<String>()
        var url = start
        var method = startMethod
        var body = startBody
        // Only URLs under the backend base are fetched, with at most ten hops, and every redirect,
        // 307 and 308 too, turns into a GET with no body; a browser fetches any address and sends
        // the method and body again on 307 and 308.
        repeat(10) {
            if (!onThisMachine(url)) {
                out += "BROWSER: $url (not on this machine: not fetched)"
                return out
            }
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            connection.requestMethod = method
            cookies.takeIf { it.isNotEmpty() }?.let { connection.setRequestProperty("Cookie", it.entries.joinToString("; ") { c -> "${c.key}=${c.value}" }) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(body!!.toByteArray()) }
            }
            val status = connection.responseCode
            // Only each cookie's name and value are kept: Path, Domain, Expires and Secure are
            // ignored, and every cookie goes to every URL.
            connection.headerFields["Set-Cookie"].orEmpty().forEach { cookie ->
                cookie.substringBefore(';').split('=', limit = 2).takeIf { it.size == 2 }?.let { cookies[it[0]] = it[1] }
            }
            val location = connection.getHeaderField("Location")
            if (status in 300..399 && location != null) {
                val next = URI(url).resolve(location).toString()
                out += "BROWSER: $method $url -> $status"
                if (!next.startsWith("http:") && !next.startsWith("https:")) {
                    out += "BROWSER: hands $next to the app"
                    closeTab()
                    openInApp(Uri.parse(next))
                    return out
                }
                url = next
                method = "GET"
                body = null
                return@repeat
            }
            val html = (if (status >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            page = Page(url, html)
            out += "BROWSER: $method $url -> $status"
            out += text(html).map { "  | $it" }
            return out
        }
        out += "BROWSER: too many redirects"
        return out
    }

    private val cookies = LinkedHashMap<String, String>()

    private fun onThisMachine(url: String): Boolean {
        val base = System.getProperty("obdario.backend") ?: return false
        return url.startsWith("$base/")
    }

    /** The page's text as a reader sees it, with its form's fields as `[name: value]`. */
    private fun text(html: String): List<String> {
        val flags = setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
        // Scripts are removed from the page and never run.
        var text = html.replace(Regex("<(script|style|head)\\b.*?</\\1>", flags), "")
        text = Regex("<input\\b[^>]*>", flags).replace(text) { match ->
            val tag = match.value
            if (attr(tag, "type").equals("hidden", true)) "" else {
                val type = attr(tag, "type")?.lowercase()
                if (type == "submit") "\n[${attr(tag, "value") ?: "submit"}]\n" else "\n[${attr(tag, "name")}: ${attr(tag, "value").orEmpty()}]\n"
            }
        }
        text = text.replace(Regex("<(br|/p|/div|/h\\d|/li|/tr|/form|/label|button)\\b[^>]*>", flags), "\n")
            .replace(Regex("<[^>]+>"), " ")
            .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
        return text.lines().map { it.replace(Regex("\\s+"), " ").trim() }.filter { it.isNotEmpty() }
    }

    private fun inputs(form: String): List<Pair<String, String>> =
        Regex("<(input|textarea|select)\\b[^>]*>", RegexOption.IGNORE_CASE).findAll(form).mapNotNull { match ->
            val name = attr(match.value, "name") ?: return@mapNotNull null
            name to (attr(match.value, "value") ?: "")
        }.toList()

    private fun attr(tag: String, name: String): String? =
        Regex("""\b$name\s*=\s*("([^"]*)"|'([^']*)'|([^\s>]+))""", RegexOption.IGNORE_CASE).find(tag)?.let {
            it.groupValues[2].ifEmpty { it.groupValues[3].ifEmpty { it.groupValues[4] } }.replace("&amp;", "&")
        }

    private fun enc(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

    companion object {
        const val CHROME = "com.android.chrome"
    }
}
