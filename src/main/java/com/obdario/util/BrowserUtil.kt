/*
 * Opens links in an Auth Tab, a Custom Tab or an external browser, and checks whether those
 * surfaces or a URL are available. Each path falls back to the next when launching fails.
 * openUrlInAuthTab falls back to openUrlInChromeTab or openURLInBrowser, and openUrlInChromeTab
 * falls back to openURLInBrowserNoTrack. Outbound-link analytics go through FirebaseGA4Analytics,
 * and the NoTrack variants or a flag skip them. isUrlReachable probes a URL off the main thread.
 */
package com.obdario.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.auth.AuthTabColorSchemeParams
import androidx.browser.auth.AuthTabIntent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.logger.Log
import com.obdario.util.extensions.safeStartIntent
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BrowserUtil {

    /**
     * The outbound event is logged before the launch is tried, so it is sent even when a fallback
     * then runs.
     */
    fun openUrlInAuthTab(context: Context, url: String, useEphemeral: Boolean) {
        FirebaseGA4Analytics.trackOutboundEvent(url)
        try {
            val authTabColorScheme = AuthTabColorSchemeParams.Builder().setToolbarColor(context.getColor(R.color.white)).build()
            val authTabIntent = AuthTabIntent.Builder().setEphemeralBrowsingEnabled(useEphemeral).setDefaultColorSchemeParams(authTabColorScheme).build()
            // Copies the built intent, so setting the URL as data changes only this copy and not
            // the one held by authTabIntent.
            val authIntent = Intent(authTabIntent.intent)
            authIntent.data = Uri.parse(url)
            context.startActivity(authIntent)
        } catch (e: ActivityNotFoundException) {
            Log.w("AuthTab not available, falling back to ChromeTab")
            openUrlInChromeTab(context, url, useEphemeral, true)
        } catch (e: Exception) {
            Log.e("Failed to open Auth and ChromeTab", e)
            openURLInBrowser(context, url)
        }
    }

    /**
     * Callers pass trackOutboundEvent as false to skip analytics; useEphemeral goes to the Custom
     * Tabs builder, and sharing is turned off.
     */
    fun openUrlInChromeTab(context: Context, url: String, useEphemeral: Boolean, trackOutboundEvent: Boolean) {
        if (trackOutboundEvent) FirebaseGA4Analytics.trackOutboundEvent(url)
        val colorScheme = CustomTabColorSchemeParams.Builder().setToolbarColor(context.getColor(R.color.white)).build()

        val tabIntent = CustomTabsIntent.Builder()
            .setEphemeralBrowsingEnabled(useEphemeral).setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setDefaultColorSchemeParams(colorScheme)
            .build()

        try {
            tabIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            // If the tab launch throws, the raw URL opens through a plain VIEW intent, with no
            // tracking parameters and no second analytics event.
            Log.d(">> Failed to open ChromeTab, falling back to system browser", e)
            openURLInBrowserNoTrack(context, Uri.parse(url))
        }
    }

    /**
     * Both convenience overloads open a non-ephemeral tab; only this String one logs the outbound
     * event.
     */
    fun openUrlInChromeTab(context: Context, url: String) {
        openUrlInChromeTab(context, url.toString(), false, true)
    }

    fun openUrlInChromeTabNoTrack(context: Context, url: Uri) {
        openUrlInChromeTab(context, url.toString(), false, false)
    }

    fun isChromeTabsSupported(context: Context, uri: String? = null): Boolean {
        val gitLabTestUrl = "https://www-master"
        // In non-release builds, a uri containing the test host prefix reports false no matter
        // which browsers are installed; a null uri never matches, so the package check alone
        // decides.
        val isNotReleaseAndGitLabTestUrl = !Configuration.isRelease() && uri?.contains(gitLabTestUrl) == true
        return !isNotReleaseAndGitLabTestUrl && getCustomTabsPackages(context).isNotEmpty()
    }

    fun isAuthTabIntentSupported(context: Context): Boolean {
        // A null result from resolveActivity means no installed activity handles a default Auth
        // Tab intent.
        val supported = AuthTabIntent.Builder().build().intent.resolveActivity(context.packageManager) != null
        Log.d("AuthTabIntent supported: $supported")
        return supported
    }

    /**
     * Opens [uri] in an external browser, adding the tracking parameters to it.
     */
    @Suppress("UnusedPrivateMember")
    fun openURLInBrowser(context: Context, uri: String, utmContent: String? = null, anchor: String? = null) {
        val trackedUrl = AnalyticConstants.buildTrackedObdarioUrl(uri, utmContent, anchor)
        FirebaseGA4Analytics.trackOutboundEvent(trackedUrl.toString())
        val webIntent = Intent(Intent.ACTION_VIEW, trackedUrl)
        val error = context.resources.getString(R.string.browser_not_found)
        context.safeStartIntent(webIntent, error)
    }

    fun openURLInBrowserNoTrack(context: Context, url: Uri) {
        val webIntent = Intent(Intent.ACTION_VIEW, url)
        val error = context.resources.getString(R.string.browser_not_found)
        context.safeStartIntent(webIntent, error)
    }

    private fun getCustomTabsPackages(context: Context): ArrayList<ResolveInfo> {
        val packageManager = context.packageManager
        // Generic browsable VIEW intent for an http URL
        val activityIntent = Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null))

        // All Apps that can handle VIEW intents
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: ArrayList<ResolveInfo> = ArrayList()

        // Each browsable http handler is kept only if its own package also resolves the Custom
        // Tabs service action, so the list is empty when no browser supports Custom Tabs.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }

        return packagesSupportingCustomTabs
    }

    /**
     * Returns true only for a 2xx reply to a HEAD request; any exception, including a timeout
     * after 22 seconds, yields false.
     */
    suspend fun isUrlReachable(url: String): Boolean = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection

            connection.requestMethod = "HEAD"
            connection.connectTimeout = 22000
            connection.readTimeout = 22000
            connection.setRequestProperty("X-acf-sensor-data", HeadersProvider.getInstance().getSensorData())
            connection.connect()

            val responseCode = connection.responseCode
            responseCode in 200..299
        } catch (e: Exception) {
            false
        } finally {
            // Runs on success and on failure; connection stays null if parsing or opening the URL
            // threw, hence the safe call.
            connection?.disconnect()
        }
    }
}
