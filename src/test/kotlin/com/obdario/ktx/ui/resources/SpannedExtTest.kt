/*
 * Tests the Spanned to AnnotatedString conversion. The text must stay the same, a bold StyleSpan
 * must become a bold span style, and a URLSpan must become a URL link annotation, each keeping its
 * start and end offsets.
 */
package com.obdario.ktx.ui.resources

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannedExtTest {

    @Test
    fun boldAndLinkSpansCarryOverToComposeText() {
        val spanned = SpannableString("Read the terms").apply {
            // Ends are exclusive: 0 to 4 covers the first word, and 9 to 14 covers the last word,
            // up to the string's length.
            setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(URLSpan("https://terms.example"), 9, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val text = spanned.toAnnotatedString()

        assertEquals("Read the terms", text.text)
        // single throws unless there is exactly one span style, so any extra style produced by the
        // conversion also fails the test.
        val bold = text.spanStyles.single()
        assertEquals(FontWeight.Bold, bold.item.fontWeight)
        assertEquals(0 to 4, bold.start to bold.end)
        // The links are read over the whole text, and single again requires exactly one; the cast
        // fails if the annotation is not a URL link.
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("https://terms.example", (link.item as LinkAnnotation.Url).url)
        assertEquals(9 to 14, link.start to link.end)
    }
}
