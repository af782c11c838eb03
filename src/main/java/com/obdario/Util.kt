/*
 * Holds stateless helpers for the older screens: time, number and text formatting, unit
 * conversion, paints, input checks, and starting activities or delayed work. The formatters are
 * built once and shared. The Paint helpers return a new object on each call. The dp and sp
 * conversions read the system Resources rather than a Context, while intents, toasts and the
 * country lookup need the caller's Context.
 */
package com.obdario

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import com.obdario.ktx.ui.views.BitmapUtils
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

/** Helpers shared by the older screens. */
object Util {
    const val FIN = "FIN"

    /** The program's logger, under the name the older classes call it by. */
    val Log = com.obdario.logger.Log

    /**
     * Each value is the literal key that is both put into and read from Intent extras, so changing
     * one changes the key that sender and receiver must agree on.
     */
    object IntentExtras {
        const val REFRESH = "refresh"
        const val SHOW_ADD_JOURNEY = "showAddJourney"
        const val NEW_USER = "newUser"
        const val JOURNEY = "journey"
        const val JOURNEY_ID = "journeyId"
        const val JOURNEY_LEG = "journeyLeg"
        const val RECLOC = "recLoc"
        const val LAST_NAME = "lastName"
        const val FLIGHT_ID_TO_OPEN = "flightIdToOpen"
        const val FLIGHT_UNIQUE_ID = "flightUniqueId"
        const val SHOW_PROFILE_OR_LOGIN = "showProfileOrLogin"
        const val SHOW_NORDIC_SKY = "showNordicSky"
        const val AIRPORT_CODE = "airportCode"
        const val IS_BOOK_FLIGHTS = "isBookFlights"
    }

    /**
     * Each helper copies the shared span builder's result into a new SpannableStringBuilder, so
     * the caller may go on adding spans to it.
     */
    object Span {
        /**
         * Parsed once, when Span is first used.
         */
        private val gray = android.graphics.Color.parseColor("#6e6e6e")

        fun span(vararg content: CharSequence) = SpannableStringBuilder(com.obdario.ui.common.spans.Span.span(*content))

        fun darkBlue(vararg content: CharSequence) = SpannableStringBuilder(com.obdario.ui.common.spans.Span.darkBlue(*content))

        fun gray(vararg content: CharSequence) = SpannableStringBuilder(com.obdario.ui.common.spans.Span.color(gray, *content))

        /** Joins the content in the given text size, in sp. */
        fun size(sizeInSp: Int, vararg content: CharSequence) = span(*content).apply {
            // The span covers the whole joined text, from 0 to its length; the true flag has the
            // number read as density-independent pixels, not raw pixels.
            setSpan(AbsoluteSizeSpan(sizeInSp, true), 0, length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Prints hour and minute on a 24-hour clock, e.g. 14:05; Joda formatters are immutable and can
     * be shared between threads.
     */
    val hhmmFormatter = DateTimeFormat.forPattern("HH:mm")

    /** Reads a duration such as "02:35". */
    val hourMinuteFormatter = PeriodFormatterBuilder().printZeroAlways().appendHours().appendSeparator(":").minimumPrintedDigits(2).appendMinutes().toFormatter()

    /** Writes a period such as "1d 2h 35min"; zero parts are left out. */
    val dayHourMinuteFormatter = PeriodFormatterBuilder()
        .appendDays().appendSuffix("d").appendSeparator(" ")
        .appendHours().appendSuffix("h").appendSeparator(" ")
        .appendMinutes().appendSuffix("min").toFormatter()

    /**
     * The singular or plural suffix is chosen by each field's value, so 2 hours and 1 minute
     * prints as "2 hours 1 minute".
     */
    val dayHourMinuteFormatterForAccessibility = PeriodFormatterBuilder()
        .appendDays().appendSuffix(" day", " days").appendSeparator(" ")
        .appendHours().appendSuffix(" hour", " hours").appendSeparator(" ")
        .appendMinutes().appendSuffix(" minute", " minutes").toFormatter()

    /**
     * Hours are whole hours of the total, so they may exceed 24, and minutes are the remainder:
     * 125 minutes gives 2 and 5 and uses the combined format, 60 minutes gives only the hours
     * text, and zero gives the minutes text for 0.
     */
    fun formatHoursAndMinutes(duration: Duration, resources: Resources): String {
        val hours = duration.standardHours.toInt()
        val minutes = (duration.standardMinutes % 60).toInt()
        val hoursText = resources.getQuantityString(R.plurals.timeline_v2_hours_only, hours, hours)
        val minutesText = resources.getQuantityString(R.plurals.timeline_v2_minutes_only, minutes, minutes)
        return when {
            hours == 0 -> minutesText
            minutes == 0 -> hoursText
            else -> resources.getString(R.string.timeline_v2_hours_and_minutes_format, hoursText, minutesText)
        }
    }

    /**
     * Groups digits by the default locale, e.g. 12345 as 12,345 in English.
     */
    fun formatIntegerWithSeparator(value: Int): String = NumberFormat.getIntegerInstance().format(value)

    /** "hELSINKI" becomes "Helsinki"; no word gives an empty text. */
    fun capitalize(word: String?): String = word.orEmpty().lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.
     */
    fun dpToPx(sizeInDp: Float): Int = (sizeInDp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Unlike dpToPx, applyDimension also applies the user's font scale.
     */
    fun spToPx(sizeInSp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeInSp, Resources.getSystem().displayMetrics).roundToInt()

    /**
     * Anti-aliased; every call creates a new Paint.
     */
    fun fillStyle(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    fun lineStyle(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = width
        this.color = color
    }

    fun openBitmapAsset(context: Context, path: String) = BitmapUtils.openBitmapAsset(context, path)

    /** A booking reference is six letters or digits. */
    fun isValidReferenceNumber(reference: String) = reference.trim().matches(Regex("[A-Za-z0-9]{6}"))

    /**
     * Like the reference check, surrounding spaces are trimmed before matching.
     */
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** The country of the SIM, else of the locale, as an ISO code. */
    fun countryCode(context: Context): String {
        // A missing telephony service or an empty SIM country both fall back to the locale's
        // country, which may itself be empty.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephony?.simCountryIso?.takeIf { it.isNotEmpty() }?.uppercase(Locale.ROOT) ?: Locale.getDefault().country
    }

    /** Opens the uri in the app that views it (a browser for a web link, the dialer for tel:). */
    fun safeOpenURLInBrowser(context: Context, uri: Uri) =
        safeStartIntent(context, Intent(Intent.ACTION_VIEW, uri), context.getString(R.string.browser_not_found))

    /** Starts the intent; when no app handles it, the user is told so in a long toast. */
    fun safeStartIntent(context: Context, intent: Intent, errorMessage: String) {
        // Only ActivityNotFoundException is caught; any other failure from startActivity
        // propagates to the caller.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * No error handling here, unlike safeStartIntent.
     */
    fun launchSubActivity(context: Context, intent: Intent) = context.startActivity(intent)

    fun runInMainThreadDelayed(block: () -> Unit, delayMillis: Long) {
        // A new main-looper Handler is made per call and not returned, so a posted block cannot be
        // cancelled.
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }

    fun removeOnGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        // Removes from the view's current ViewTreeObserver, which may differ from the one the
        // listener was added to.
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
