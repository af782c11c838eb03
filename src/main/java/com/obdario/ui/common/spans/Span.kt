/*
 * Wraps one or more char sequences into a single spannable, optionally coloured over its whole
 * length. Every public call goes through apply, which marks each tag at the start, appends the
 * content and then stretches the tags across everything appended.
 */
package com.obdario.ui.common.spans

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

@Deprecated("")
object Span {
    private val gray = Color.parseColor("#6e6e6e")
    private val darkBlue = Color.parseColor("#0C0243")

    fun span(vararg content: CharSequence): CharSequence = apply(content)

    fun darkBlue(vararg content: CharSequence): CharSequence = color(darkBlue, *content)

    fun color(color: Int, vararg content: CharSequence): CharSequence = apply(content, ForegroundColorSpan(color))

    // Joins the content and covers all of it with the given spans
    private fun apply(content: Array<out CharSequence>, vararg tags: Any): CharSequence {
        val builder = SpannableStringBuilder()
        openTags(builder, tags)
        content.forEach {
            builder.append(it)
        }
        closeTags(builder, tags)
        return builder
    }

    private fun openTags(text: Spannable, tags: Array<out Any>) {
        for (tag in tags) {
            // A zero-length mark at position 0 stays at the start while text is appended after it.
            text.setSpan(tag, 0, 0, Spanned.SPAN_MARK_MARK)
        }
    }

    private fun closeTags(text: Spannable, tags: Array<out Any>) {
        val length = text.length
        for (tag in tags) {
            // Exclusive-exclusive spans may not have zero length, so empty content takes the
            // removal branch instead.
            if (length > 0) {
                // Setting a span that is already attached moves it. For content "ab" and "cd" the
                // tag ends up covering 0 to 4.
                text.setSpan(tag, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                text.removeSpan(tag)
            }
        }
    }
}
