/*
 * Rebuilds styledText from the untouched initial text, so each call discards earlier replacements
 * and restyles only a span style that comes straight after the given link annotation and covers
 * the same offsets.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle

internal class TextAnnotatorScope(private val initialText: AnnotatedString) {

    var styledText = initialText
        private set

    fun replaceStyle(range: AnnotatedString.Range<LinkAnnotation>, style: SpanStyle?) {
        var isTargetHit = false

        styledText = initialText.mapAnnotations {
            val current = it

            val updated =
                if (isTargetHit &&
                    current.item is SpanStyle &&
                    current.start == range.start &&
                    current.end == range.end
                ) {
                    AnnotatedString.Range(item = style ?: SpanStyle(), start = current.start, end = current.end)
                } else {
                    current
                }

            // This is set after updated is chosen, so it can only affect the very next annotation;
            // a null style becomes an empty SpanStyle.
            isTargetHit = range == current

            updated
        }
    }
}
