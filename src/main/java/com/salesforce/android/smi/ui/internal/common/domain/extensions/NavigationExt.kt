/*
 * Opens a URL in a Custom Tab when a Custom Tabs provider is found. The tab shows the page title,
 * keeps the URL bar visible and uses the library's enter and exit animations. When no provider is
 * found, or when launching the tab throws, it falls back to a plain ACTION_VIEW intent. Failures
 * are logged rather than thrown.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.salesforce.android.smi.ui.R
import java.net.URL
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("CustomTab")

/**
 * The result is null only on the fallback path, when the context is not an Activity.
 */
internal fun Context.openCustomTab(url: URL): Unit? {
    return try {
        logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri()}")
        // An empty list of preferred packages lets the library pick the provider on its own, and
        // it returns null when there is none.
        val customTabsPackageName = CustomTabsClient.getPackageName(this, Collections.emptyList())
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            // Show Action Bar Title at top of tab
            .setShowTitle(true)
            .setUrlBarHidingEnabled(false)
            .setInstantAppsEnabled(true)
            .setStartAnimations(this, R.anim.smi_enter_anim, 0)
            .setExitAnimations(this, 0, R.anim.smi_exit_anim)
            .build()
        if (customTabsPackageName != null) {
            // Setting the package sends the intent straight to the chosen provider.
            customTabsIntent.intent.setPackage(customTabsPackageName)
            customTabsIntent.launchUrl(this, Uri.parse(url.toString()))
        } else {
            openDefault(url.toUri())
        }
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to launch customTab: ${ex.message}")
        openDefault(url.toUri())
    }
}

/**
 * The intent is started only from an Activity context; for any other context nothing is launched.
 */
private fun Context.openDefault(url: Uri): Unit? {
    return try {
        logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
        val activity = this as? Activity
        activity?.startActivity(Intent(Intent.ACTION_VIEW, url))
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to launch default url activity: ${ex.message}")
    }
}

private fun URL.toUri(): Uri = Uri.parse(toString())
