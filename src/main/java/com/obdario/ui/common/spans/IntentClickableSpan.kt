/*
 * Makes part of a TextView's text tappable, so a tap fires an optional analytics event and starts
 * an activity for an intent built at click time. createLink finds the link words in the view's
 * current text and attaches this span plus underline and colour spans to them. It then installs
 * LinkMovementMethod, without which the view would not route taps to the span.
 */
package com.obdario.ui.common.spans

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.logger.Log
import kotlinx.parcelize.Parcelize

@Parcelize
class IntentClickableSpan(
    private val chooserText: StringResource?,
    private val action: String,
    private val data: StringResource,
    private val ga4Event: String?,
) : ClickableSpan(), Parcelable {

    companion object {
        fun createLink(
            textView: TextView,
            link: StringResource,
            ga4Event: String,
            linkStartText: String,
            @ColorInt linkTextColor: Int
        ) {
            val span = IntentClickableSpan(null, Intent.ACTION_VIEW, link, ga4Event)
            val spanText = SpannableString(textView.text).apply {
                // Only the first occurrence is linked. For "Read our terms" with linkStartText
                // "terms", start is 9 and end is 14.
                val linkStart = toString().indexOf(linkStartText)
                val linkEnd = linkStart + linkStartText.length
                setSpan(span, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(linkTextColor), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            textView.text = spanText
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onClick(widget: View) {
        try {
            ga4Event?.let { FirebaseGA4Analytics.trackEvent(it) }
            val intent = Intent(action)
            // The target is resolved with the clicked view's context only when tapped, so it
            // follows the current locale and resources.
            intent.data = Uri.parse(data.getMessage(widget.context).toString())
            // A non-null chooserText wraps the intent in a system chooser titled with that text.
            // Otherwise the intent is started directly.
            if (chooserText != null) {
                widget.context.startActivity(Intent.createChooser(intent, chooserText.getMessage(widget.context).toString()))
            } else {
                widget.context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("No activity found to handle action $action")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base styling is skipped, so no underline and no link colour come from this span.
        // createLink adds them explicitly through its own spans.
        ds.isUnderlineText = false
    }
}
