package com.obdario.ktx.ui.context

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager

/**
 * @return [Boolean] whether any spoken feedback accessibility service is enabled or not
 * @sample isAccessibilityOn
 */
fun Context?.isAccessibilityOn(): Boolean {
    this ?: return false
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    manager?.let {
        val isEnabled =
            it.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)?.let { list ->
                list.size > 0
            } == true
        return isEnabled
    }
    // Reached only when the null context or missing manager gave no answer.
    return false
}

/**
 * @return [Boolean] whether telephony manager is enabled or not
 * @sample isTelephonyEnabled
 */
fun Context?.isTelephonyEnabled(): Boolean {
    this ?: return false
    val manager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    // Both Manager and SIM Card is present
    return manager?.simState == TelephonyManager.SIM_STATE_READY
}

/**
 * Opens [deepLink] in the app that handles it; [flagsDetail] sets up the intent, and
 * [trackUnsupportedDeepLink] gets the link when no installed app handles it.
 * @sample openDeepLink
 */
fun Context.openDeepLink(
    deepLink: Uri,
    flagsDetail: Intent.() -> Unit = {},
    trackUnsupportedDeepLink: (Uri) -> Unit = {},
) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, deepLink).apply(flagsDetail))
    } catch (_: ActivityNotFoundException) {
        trackUnsupportedDeepLink(deepLink)
    }
}
