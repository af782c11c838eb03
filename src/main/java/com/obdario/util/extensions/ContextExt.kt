/*
 * Context extensions that open the store listing, start intents without crashing, confirm and
 * place customer-center calls, show coloured toasts and load small bitmaps. Failures converge on
 * longErrorToast, which hands toastWithColor white text on a heather700 background. The call
 * dialog passes the number to makeCall, which checks telephony before dialing.
 */
package com.obdario.util.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.domain.model.Tier
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.ktx.ui.context.isTelephonyEnabled
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.BrowserUtil
import com.obdario.util.DispatcherProvider
import com.obdario.util.obdarioImageRequestBuilder
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import java.util.Locale
import kotlinx.coroutines.withContext

/**
 * Passes applicationContext rather than this, so an Activity context is never handed to the
 * database factory.
 */
fun Context.getDB(): ObdarioDatabase = ObdarioDatabase.getDatabase(applicationContext)

/**
 * Logs the outbound market URI, then falls back to the web listing in a browser when no app
 * handles that scheme.
 */
fun Context.launchPlayStore() {
    val uri = "market://details?id=com.obdario".toUri()
    FirebaseGA4Analytics.trackOutboundEvent(uri.toString())
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        BrowserUtil.openURLInBrowser(this, "https://play.google.com/store/apps/details?id=com.obdario")
    }
}

fun Context.safeStartIntent(intent: Intent, errorMessage: String) {
    try {
        // With no resolving activity, a chooser titled open_with is started instead; an
        // ActivityNotFoundException from either start becomes a long error toast.
        if (intent.resolveActivity(packageManager) == null) {
            val title: CharSequence = resources.getText(R.string.open_with)
            startActivity(Intent.createChooser(intent, title))
        } else {
            startActivity(intent)
        }
    } catch (e: ActivityNotFoundException) {
        longErrorToast(errorMessage)
    }
}

fun Context.callCustomerCenterDialog(tier: Tier?, phoneNumber: String, onPositiveButtonClicked: (() -> Unit)?) {
    // The plus title naming the tier needs a non-null high tier; a null or lower tier gets the
    // generic title.
    val title = if (tier != null && tier.isHighTier) {
        getString(R.string.call_customer_center_plus_dialog_title, tier.name)
    } else {
        getString(R.string.call_customer_center_dialog)
    }
    FinAlertDialog(this,
        title,
        getString(R.string.call).uppercase(Locale.getDefault()),
        getString(R.string.cmn_cancel).uppercase(Locale.getDefault()),
        null).apply {
        positiveButton.setDebounceClickListener {
            onPositiveButtonClicked?.invoke()
            dismiss()
            makeCall(phoneNumber)
        }
        negativeButton.setDebounceClickListener {
            dismiss()
        }
        show()
    }
}

fun Context.longErrorToast(errorMessage: String) {
    toastWithColor(tintColor = Color.WHITE, backgroundColor = ContextCompat.getColor(this, R.color.heather700),
        message = errorMessage, duration = Toast.LENGTH_LONG)
}

/**
 * @param message Text to show in the toast.
 * @param duration How long to display the message. Either [Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG].
 */
fun Context.toastWithColor(@ColorInt tintColor: Int, @ColorInt backgroundColor: Int, message: String,
                                   duration: Int) {
    DynamicToast.make(this, message, tintColor, backgroundColor, duration).show()
}

fun Context.makeCall(phoneNumber: String) {
    // ACTION_DIAL only prefills the dialer with the number; without telephony a
    // no_sim_card_detected toast is shown instead.
    if (isTelephonyEnabled()) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    } else {
        val errorMessage = getString(R.string.no_sim_card_detected)
        longErrorToast(errorMessage)
    }
}

/**
 * The version name and code are the literals passed here, not values read from the installed
 * package.
 */
fun Context.getVersionName(): String = getString(R.string.app_version, "3.0.2", 3463)

fun Context.color(@ColorRes resId: Int) = ContextCompat.getColor(this, resId)

/**
 * Runs on the IO dispatcher with Coil's shared image loader and returns the bitmap on success,
 * null on any other result.
 */
suspend fun Context.fetchBitmapFromUrl(url: String, dispatcherProvider: DispatcherProvider): Bitmap? {
    return withContext(dispatcherProvider.io()) {
        val loader = Coil.imageLoader(this@fetchBitmapFromUrl)
        // The request targets a square of this many pixels per side, and Scale.FIT keeps the whole
        // image inside that square.
        val size = 70.dpToPxInt()
        val request = ImageRequest.Builder(this@fetchBitmapFromUrl).data(url).apply(obdarioImageRequestBuilder).size(size, size).scale(Scale.FIT).build()
        when (val result = loader.execute(request)) {
            is SuccessResult -> {
                (result.drawable as BitmapDrawable).bitmap // Get bitmap
            }
            is ErrorResult -> {
                // Load errors are reported to analytics and swallowed, so callers get null rather
                // than an exception.
                result.throwable.let {
                    FirebaseGA4Analytics.trackException(it)
                }
                null
            }
            else -> null
        }
    }
}
