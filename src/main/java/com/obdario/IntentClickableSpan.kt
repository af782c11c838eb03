/*
 * Makes a span of a TextView's text open a URI through an implicit intent. createLink finds the
 * link text, attaches the click, underline and colour spans over the same range and enables
 * LinkMovementMethod; on click the span records a GA screen, then starts the view intent,
 * optionally inside a chooser.
 */
package com.obdario

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

class IntentClickableSpan constructor(private val ctx: Context, private val action: String, private val data: Uri, private val gaScreen: String) : ClickableSpan() {

    private var chooserText: String? = null

    /**
     * Returns this so it can be chained after construction; without it the intent starts directly.
     */
    fun showChooser(chooserText: String): IntentClickableSpan {
        this.chooserText = chooserText
        return this
    }

    override fun onClick(widget: View) {
        try {
            GA.screen(gaScreen)
            val intent = Intent(action)
            intent.data = data
            // Copied to a local so the mutable property can be smart-cast after the null check.
            val chooserText = this.chooserText
            if (chooserText != null) {
                ctx.startActivity(Intent.createChooser(intent, chooserText))
            } else {
                ctx.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged; the GA screen has already been recorded by then.
            Log.w(Util.FIN, "No activity found to handle action $action")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Turns off the span's own underline; createLink adds UnderlineSpan over the same range.
        ds.isUnderlineText = false
    }

    companion object {
        fun createLink(
                activityContext: Context,
                textView: TextView,
                link: Uri,
                gaId: String,
                linkStartText: String,
                @ColorInt color: Int) {
            val clickSpan = IntentClickableSpan(
                    activityContext,
                    Intent.ACTION_VIEW,
                    link, gaId
            )
            val spannable = SpannableString(textView.text)
            val text = spannable.toString()
            // Only the first occurrence of linkStartText is linked.
            val linkStartIdx = text.indexOf(linkStartText)
            val linkEndIdx = linkStartIdx + linkStartText.length
            spannable.setSpan(
                    clickSpan, linkStartIdx, linkEndIdx,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    UnderlineSpan(), linkStartIdx, linkEndIdx,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    ForegroundColorSpan(color), linkStartIdx, linkEndIdx,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
            // Without this movement method the TextView does not pass taps to the ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
