/*
 * Decides whether URLs may be loaded in a WebView, using lists fetched from remote config. Every
 * list property reads RemoteConfService again on each access, so a config change applies to the
 * next check without rebuilding the service. The allow check needs an https scheme, an exact
 * trusted-host match and no blocklist substring. Each rejection is logged and sent to analytics as
 * an IllegalStateException.
 */
package com.obdario.domain.deeplinks

import android.net.Uri
import androidx.core.net.toUri

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService

import org.koin.core.annotation.Factory

@Factory
class WhitelistUriService(
    private val remoteConfigService: RemoteConfService = RemoteConfService,
    private val firebaseGa4Analytics: FirebaseGA4Analytics = FirebaseGA4Analytics
) {
    private val trustedDomains: List<String>
        get() = remoteConfigService.getTrustedDomains()

    private val urlsWhitelistedToOpenInBookingWebView: List<String>
        get() = remoteConfigService.getWhiteListUrls()

    private val urlsWhitelistedToOpenInCheckoutWebView: List<String>
        get() = remoteConfigService.getCheckoutWhiteListUrls()

    private val blockedUrls: List<String>
        get() = remoteConfigService.getBlackListUrls()

    private val checkoutFlowBlockedUrls: List<String>
        get() = remoteConfigService.getCheckoutBlackListedUrls()

    fun isUrlSafeToOpenInWebView(url: String): Boolean {
        val uri = url.toUri()
        // The && chain short-circuits: isUrlBlocked and its reporting run only when scheme and
        // host both pass, so a blocked URL is reported twice, once there and once below.
        val isUrlSafeToOpenInWebView = isSchemeFromDeepLinkUrlSafe(uri.scheme.orEmpty()) &&
                isDomainTrusted(uri.host.orEmpty()) &&
                isUrlBlocked(url).not()

        if (!isUrlSafeToOpenInWebView) {
            val message = "URL is not safe to open in webview: $url"
            Log.e(message)
            firebaseGa4Analytics.trackException(IllegalStateException(message))
        }
        return isUrlSafeToOpenInWebView
    }

    fun isSchemeFromDeepLinkUrlSafe(scheme: String) = scheme == "https"

    /**
     * Unlike isUrlSafeToOpenInWebView this is a denylist: https or any unlisted scheme passes when
     * no blocked substring matches, and no trusted-host check is made.
     */
    fun isSchemeOrUrlBlockedForWebView(url: Uri): Boolean {
        val scheme = url.scheme.orEmpty()
        return isSchemeBlockedForWebView(scheme) || isUrlBlocked(url.toString())
    }

    private fun isSchemeBlockedForWebView(scheme: String): Boolean {
        // A blank scheme, as when the Uri has no scheme at all, counts as blocked.
        val urlSchemesToBeBlocked = scheme.isBlank() ||
                scheme == "http" ||
                scheme == "ftp" ||
                scheme == "ssh" ||
                scheme == "data" ||
                scheme == "intent" ||
                scheme == "content" ||
                scheme == "javascript" ||
                scheme == "file"

        if (urlSchemesToBeBlocked) {
            val message = "Scheme is blocked in WebView: $scheme"
            Log.e(message)
            firebaseGa4Analytics.trackException(IllegalStateException(message))
        }
        return urlSchemesToBeBlocked
    }

    private fun isDomainTrusted(host: String) = trustedDomains.any { host == it }

    fun isUrlBlocked(url: String): Boolean {
        // Substring match over the whole URL, so an entry can block by host, path or query
        // fragment.
        val isUrlBlocked = blockedUrls.any { url.contains(it) } ||
                checkoutFlowBlockedUrls.any { url.contains(it) }

        if (isUrlBlocked) {
            val message = "URL is blocked: $url"
            Log.e(message)
            firebaseGa4Analytics.trackException(IllegalStateException(message))
        }
        return isUrlBlocked
    }

    fun isSchemeNotHttps(scheme: String): Boolean {
        return scheme != "https"
    }

    /**
     * These are also substring matches, but unlike the other checks a false result logs nothing.
     */
    fun canOpenUrlInsideWebView(url: String): Boolean {
        return isBookingUrl(url) ||
                urlsWhitelistedToOpenInBookingWebView.any { url.contains(it) } ||
                urlsWhitelistedToOpenInCheckoutWebView.any { url.contains(it) }
    }

    fun isBookingUrl(url: String) = url.contains(remoteConfigService.getNewBookingBaseUrl())
}
