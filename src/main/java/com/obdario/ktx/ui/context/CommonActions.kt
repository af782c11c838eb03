package com.obdario.ktx.ui.context

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.obdario.R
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
        return it.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)?.let { list ->
                list.size > 0
            } == true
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

/**
 * Opens the system settings page of this app, where its permissions are granted.
 */
fun openAppSettings(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Lets the user pick an e-mail app with a message to [email] filled in; with no e-mail app a toast
 * says so.
 */
fun Context.sendEmail(email: String, subject: String, body: String) {
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    try {
        startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_send_email_using_text)))
    } catch (_: ActivityNotFoundException) {
        Toast.makeText(this, R.string.contact_send_feedback_no_email_installed, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Opens a WhatsApp chat with [phoneNumber] (international form), in the app or on its web page.
 */
fun Context.openWhatsapp(phoneNumber: String) {
    val digits = phoneNumber.filter { it.isDigit() }
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
