/*
 * Extension functions on Context that gather app-wide UI actions: opening the store, browser,
 * dialer or email, the chained app-rating dialogs, coloured toasts, clipboard access and loading a
 * small bitmap. The rating flow runs from showAppRatingPrompt. A "yes" leads to
 * showGooglePlayPrompt and then launchPlayStore. A "no" leads to showFeedbackPrompt and then
 * sendEmailToMobileTeam. Declining at either later step ends in shortThankYouToast. Several
 * helpers act only when the receiver is a MainActivity and silently do nothing otherwise, while
 * showAddRecLocPrompt casts its receiver to Activity and so requires one.
 */
package com.obdario.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import android.widget.Toast
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.obdario.BuildConfig
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.db.ObdarioDatabase
import com.obdario.model.profile.Profile
import com.obdario.service.AppRatingService
import com.obdario.service.PrefsService
import com.obdario.ui.contact.us.EmailType
import com.obdario.widget.FinAlertDialog
import com.obdario.widget.onClick
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/**
 * Evaluated on every access; it hands getDatabase the application context rather than the receiver
 * itself.
 */
val Context.DB: ObdarioDatabase
    get() = ObdarioDatabase.getDatabase(applicationContext)

fun Context.launchPlayStore() {

    val playStoreIntent = Intent(Intent.ACTION_VIEW,
        Uri.parse(Configuration.OBDARIO_APP_STORE_URL))
    // The store URL is tried first; only if no installed activity can handle it does the browser
    // URL get opened through Util.safeOpenURLInBrowser.
    try {
        startActivity(playStoreIntent)
    } catch (anfe: ActivityNotFoundException) {
        Util.safeOpenURLInBrowser(this,
            Uri.parse(Configuration.OBDARIO_APP_STORE_BROWSER_URL))
    }
}

fun Context.triggerBackButton(timesPressed: Int = 1) {
    // Only a MainActivity receiver reacts. With timesPressed of 0 or less the range
    // 1..timesPressed is empty, so nothing is pressed.
    if (this is MainActivity) {
        (1..timesPressed).forEach { _ -> this.onBackPressed() }
    }
}

/**
 * First step of the rating flow: each answer records an action string, dismisses the dialog and
 * opens the next prompt. The profile is only carried forward for the feedback email body.
 */
fun Context.showAppRatingPrompt(profile: Profile?) {
    GA.screen("Google Play Store prompt")
    val dialog = FinAlertDialog(this,
        this.getString(R.string.apprating_enjoy_app),
        this.getString(R.string.yes),
        this.getString(R.string.no),
        null)

    dialog.positiveButton.onClick {
        dialog.dismiss()
        AppRatingService.recordAction("Happy with app? - yes")
        showGooglePlayPrompt()
    }

    dialog.negativeButton.onClick {
        dialog.dismiss()
        AppRatingService.recordAction("Happy with app? - no")
        showFeedbackPrompt(profile)
    }

    dialog.show()
}

fun Context.callCustomerCenterDialog(profile: Profile?, isPlusService: Boolean = false) {
    // Call customer center dialog
    val message = if (isPlusService) {
        // Normalises the tier for display, e.g. "GOLD" becomes "gold" and then "Gold". A null
        // profile or null tier yields an empty string.
        val userTier =
            profile?.tier.orEmpty().toLowerCase(Locale.getDefault()).capitalize(Locale.getDefault())
        this.getString(R.string.call_customer_center_plus_dialog_title, userTier)
    } else this.getString(R.string.call_customer_center_dialog)
    val dialog = FinAlertDialog(
        this,
        message,
        this.getString(R.string.call).uppercase(Locale.getDefault()),
        this.getString(R.string.cancel).uppercase(Locale.getDefault()),
        null
    )
    dialog.positiveButton.onClick {
        dialog.dismiss()
        this.makeCall(profile)
    }
    dialog.negativeButton.onClick { dialog.dismiss() }
    dialog.show()
}

fun Context.showFeedbackPrompt(profile: Profile?) {
    val positiveText = this.getString(R.string.yes_sure)
    val negativeText = this.getString(R.string.no_thanks)

    val dialog = FinAlertDialog(this,
        this.getString(R.string.apprating_give_feedback),
        positiveText,
        negativeText,
        null)

    dialog.positiveButton.onClick {
        dialog.dismiss()
        AppRatingService.recordAction("Send feedback? - yes")
        sendEmailToMobileTeam(profile, EmailType.FEEDBACK)
    }

    dialog.negativeButton.onClick {
        dialog.dismiss()
        AppRatingService.recordAction("Send feedback? - no")
        shortThankYouToast()
    }

    dialog.show()
}

fun Context.showGooglePlayPrompt() {
    val message = this.getString(R.string.apprating_rate_us)
    val positiveText = this.getString(R.string.yes_sure)
    val negativeText = this.getString(R.string.no_thanks)

    val dialog = FinAlertDialog(this, message, positiveText, negativeText, null)

    dialog.positiveButton.onClick {
        dialog.dismiss()
        AppRatingService.recordAction("Rate the app? - yes")
        // The rating-shown flag is set only on this "yes" path; declining leaves the preference
        // untouched.
        PrefsService.getInstance().setAppRatingShown(true)
        dialog.context.launchPlayStore()
    }

    dialog.negativeButton.onClick {
        dialog.dismiss()
        AppRatingService.recordAction("Rate the app? - no")
        shortThankYouToast()
    }

    dialog.show()
}

fun Context.shortThankYouToast() {
    // A declined rating or feedback prompt ends here with a short toast tinted nordicBlue.
    val positiveColor = this.resources.getColor(R.color.nordicBlue)
    val text = this.resources.getString(R.string.thank_you_feedback)
    this.toastWithColor(positiveColor, text, Toast.LENGTH_SHORT)
}

fun Context.longErrorToast(errorMessage: String) {
    val errorMessageColor = this.resources.getColor(R.color.uglyPurple)
    this.toastWithColor(errorMessageColor, errorMessage, Toast.LENGTH_LONG)
}

/**
 * Forces white message text and tints the toast background with color using SRC_IN, which keeps
 * the background's shape but replaces its colours. When toast.view is null, both styling steps are
 * skipped by the safe calls and a default toast is shown.
 */
fun Context.toastWithColor(color: Int, message: String, duration: Int) {
    val toast = Toast.makeText(this, message, duration)
    val view = toast.view
    (view?.findViewById<View>(android.R.id.message) as TextView?)?.setTextColor(Color.WHITE)
    view?.background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    toast.show()
}

/**
 * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. The
 * non-member number is used when the profile is null or returns no tier number.
 */
fun Context.makeCall(profile: Profile?) {
    // call Obdario customer care
    val phoneNumber =
        profile?.getCustomerCarePhoneNumberForTier(this) ?: this.getString(R.string.contact_customerCare_nonmember_phone)
    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
    this.startActivity(callIntent)
}

/**
 * The body carries only the user's identifying text from getUserEmailOrNumberForEmail, so a null
 * profile sends an empty body.
 */
fun Context.sendEmailToMobileTeam(profile: Profile?, type: EmailType) {
    val subject = getSubjectForEmail(type)
    val body = getUserEmailOrNumberForEmail(profile)
    val email = resources.getString(R.string.mobile_team_email)
    sendEmail(email, subject, body)
}

/**
 * Both subjects receive the build's version name as their format argument.
 */
fun Context.getSubjectForEmail(emailType: EmailType): String =
    when (emailType) {
        EmailType.FEEDBACK -> this.resources.getString(
            R.string.report_a_problem_email_subject,
            BuildConfig.VERSION_NAME
        )
        EmailType.SUGGESTION -> this.resources.getString(
            R.string.suggest_a_feature_email_subject,
            BuildConfig.VERSION_NAME
        )
    }

/**
 * Obdario ID accounts are identified by email; other accounts by app version and member number.
 */
fun Context.getUserEmailOrNumberForEmail(profile: Profile?): String =
    if (profile != null) {
        if (profile.isObdarioId) {
            this.resources.getString(
                R.string.contact_send_feedback_obdario_id_body,
                profile.email
            )
        } else {
            this.resources.getString(
                R.string.contact_send_feedback_body,
                BuildConfig.VERSION_NAME,
                profile.memberNumber
            )
        }
    } else ""

/**
 * The mailto intent is wrapped in a chooser. If no activity can handle it, a short toast reports
 * that no email app is installed instead of crashing.
 */
fun Context.sendEmail(email: String, subject: String, body: String) {
    try {
        val emailIntent = build(email, subject, body)
        this.startActivity(
            Intent.createChooser(
                emailIntent,
                this.getString(R.string.contact_send_email_using_text)
            )
        )
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            resources.getString(R.string.contact_send_feedback_no_email_installed),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Forwards the flag to MainActivity; other receivers ignore it.
 */
fun Context.setBackButtonState(hasPaymentOngoing: Boolean) {
    if (this is MainActivity) {
        this.setHasPaymentOngoing(hasPaymentOngoing)
    }
}

/**
 * Same pattern as setBackButtonState: only a MainActivity receiver stores the flag.
 */
fun Context.setExternalCheckoutPageStatus(onExternalPaymentFlow: Boolean) {
    if (this is MainActivity) {
        this.setOnExternalPaymentFlow(onExternalPaymentFlow)
    }
}

fun Context.openUrlInBrowser(url: String) {
    Util.safeOpenURLInBrowser(this, Uri.parse(url))
}

fun build(email: String, subject: String, body: String): Intent =
    Intent(Intent.ACTION_SENDTO, Uri.parse(StringBuilder(1024).apply {
        append("mailto:").append(email)
        append("?subject=$subject")
        append("&body=$body")
    }.toString()))

fun Context.getStringWithOptionalFormat(resID: Int, vararg formatArgs: Any): String {
    val stringForFormat = this.getString(resID)
    val formatSignature = "%s"

    // Formats only when the raw string contains "%s". For example, "Hello %s" with "Ann" gives
    // "Hello Ann", while "Hello" is returned as-is and the args are ignored. Strings using only
    // other specifiers such as %d or %1$s are returned unformatted.
    return if (stringForFormat.contains(formatSignature)) {
        this.getString(resID, *formatArgs)
    } else {
        stringForFormat
    }
}

fun Context.doesClipBoardContainsText(): Boolean {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // True only when a primary clip exists and its description lists text/plain; a null
    // description counts as false.
    if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
        return true
    }
    return false
}

fun Context.getTextInClipBoard(): String {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val item = clipboard.primaryClip?.getItemAt(0)
    // Reads the first clip item's text. With no clip, the nullable chain ends in null and Kotlin's
    // toString on null returns the string "null".
    return item?.text.toString()
}

fun Context.showAddRecLocPrompt(text: String, addRecLocPromptListener: AddRecLocPromptListener) {
    // The cast requires an Activity receiver. A destroyed activity returns early so no dialog is
    // attached to a dead window.
    if ((this as Activity).isDestroyed) {
        return
    }

    val title = this.getString(R.string.addjourney_clipboard_popup_title)
    // The same uppercased code is shown in the message and passed to the listener when Add is
    // tapped.
    val recLoc = text.uppercase(Locale.getDefault())
    val message = this.resources.getString(R.string.addjourney_clipboard_popup_message, recLoc)
    val positiveText = this.getString(R.string.add)
    val negativeText = this.getString(R.string.cancel)

    val dialog = FinAlertDialog(this, title, positiveText, negativeText, message)

    dialog.positiveButton.onClick {
        dialog.dismiss()
        addRecLocPromptListener.onAddConfirm(recLoc)
    }

    dialog.negativeButton.onClick {
        dialog.dismiss()
    }

    dialog.show()
}

fun Context.copyToClipBoard(s: String?) {
    if(s == null)
        return
    // If the service cannot be cast to ClipboardManager, as? gives null and nothing is copied. The
    // clip label is the app's package name.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText(applicationInfo.packageName , s)
    clipboard?.setPrimaryClip(clip)
}

fun Context.isAccessibilityOn(): Boolean {
    val a11yMgr = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // True when at least one enabled accessibility service gives spoken feedback; services with
    // other feedback types do not count.
    return a11yMgr.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).size > 0
}

/**
 * Loads url through a new Coil ImageLoader, sized to a 70dp square with Scale.FIT. execute
 * suspends until the request finishes. On success the drawable is cast to BitmapDrawable for its
 * bitmap; on error the throwable is recorded to Crashlytics and null is returned.
 */
suspend fun getBitmapFromUrl(
    context: Context,
    url: String
): Bitmap? {
    var bitmap: Bitmap? = null
    val loader = ImageLoader(context)
    val request = ImageRequest.Builder(context).data(url)
        .size(
            Util.dpToPx(
                sizeInDp = 70f
            ), Util.dpToPx(sizeInDp = 70.toFloat())
        )
        .scale(Scale.FIT)
        .build()
    val result = loader.execute(request)
    if (result is SuccessResult) {
        bitmap = (result.drawable as BitmapDrawable).bitmap
    } else if (result is ErrorResult) {
        FirebaseCrashlytics.getInstance().recordException(result.throwable)
    }
    return bitmap
}
