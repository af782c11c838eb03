/*
 * Turns plain text into markdown by wrapping email addresses and phone numbers that Linkify finds
 * in [text](url) syntax. Inside a remember keyed on the content, the conversion reruns only when
 * the text changes.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.text.util.LinkifyCompat

// Wraps detected links that stand alone between whitespace in markdown link syntax.
@Composable
internal fun rememberLinkifyPreProcessedMarkdown(content: String): String {
  return rememberPreProcessedText(content) {
    val spannableString = SpannableString.valueOf(content)
    LinkifyCompat.addLinks(spannableString, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    val spannableSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    // Replace from the end so earlier span positions stay valid.
    spannableSpans
      .sortedByDescending { spannableString.getSpanStart(it) }
      .fold(content) { acc, urlSpan ->
        val start = spannableString.getSpanStart(urlSpan)
        val end = spannableString.getSpanEnd(urlSpan)
        val precedingChar = spannableString.getOrNull(start - 1)
        val trailingChar = spannableString.getOrNull(end)
        val linkText = content.substring(start, end)
        // A null neighbour, at the start or end of the text, gives a non-false result and so
        // counts as whitespace. A link at either edge is therefore still wrapped.
        if (precedingChar?.isWhitespace() != false && trailingChar?.isWhitespace() != false) {
          acc.replaceRange(start, end, "[$linkText](${urlSpan.url})").toString()
        } else {
          acc
        }
      }
  }
}

@Composable
internal fun rememberPreProcessedText(
  content: String,
  preProcessor: (String) -> String,
): String {
  // Only content is the key, so passing a different preProcessor with unchanged content keeps the
  // earlier result.
  return remember(content) {
    mutableStateOf(preProcessor(content))
  }.value
}
