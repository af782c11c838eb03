/*
 * Builds a string resource whose format arguments are shown in a custom font. There are two
 * outputs: a SpannableString with TypefaceSpan for Android views and an AnnotatedString with a
 * font SpanStyle for Compose. Both getMessage variants first resolve the base text and turn each
 * argument into its own text. They then ask argRanges where that text first occurs in the finished
 * message, and style each range found. Arguments are found by searching the finished text, so an
 * argument whose text also appears earlier in the message gets its font at that earlier place.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The text of [resId] with the first place of each of [formatArgs] (strings or string resources)
 * set in the font [fontRes].
 */
@Parcelize
@Immutable
class FontStringResource(
    private val resId: StringResource,
    @FontRes private val fontRes: Int,
    private val formatArgs: @RawValue List<Any>,
) : StringResource {

    /**
     * Vararg form for arguments that are themselves string resources; they are turned into the
     * list form.
     */
    constructor(resId: StringResource, @FontRes fontRes: Int, vararg formatArgs: StringResource) :
        this(resId, fontRes, formatArgs.toList())

    /**
     * Wraps plain text in StaticStringResource, so the same span logic applies to it.
     */
    constructor(text: String, @FontRes fontRes: Int, formatArgs: List<Any>) :
        this(StaticStringResource(text), fontRes, formatArgs)

    override fun getMessage(context: Context): CharSequence {
        val message = resId.getMessage(context).toString()
        return SpannableString(message).apply {
            // A StringResource argument is resolved with the same context, and any other argument
            // uses toString. IntRange is inclusive, so last + 1 gives the exclusive span end.
            argRanges(message) { arg -> (arg as? StringResource)?.getMessage(context)?.toString() ?: arg.toString() }
                .forEach { setSpan(TypefaceSpan(context.getFont(fontRes)), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    @Composable
    override fun getMessage(): AnnotatedString {
        val message = resId.getMessage().text
        // The texts are resolved here, outside argRanges, because its lambda is not composable and
        // so cannot call the composable getMessage.
        val texts = formatArgs.map { arg -> (arg as? StringResource)?.getMessage()?.text ?: arg.toString() }
        return buildAnnotatedString {
            append(message)
            // indexOf maps each argument back to its precomputed text; equal arguments share the
            // text of the first one.
            argRanges(message) { texts[formatArgs.indexOf(it)] }
                .forEach { addStyle(SpanStyle(fontFamily = FontFamily(Font(fontRes))), it.first, it.last + 1) }
        }
    }

    /**
     * For each argument whose text is non-empty and found, gives the inclusive range of its first
     * occurrence; other arguments are dropped. For example, message "Pay 5 EUR" with argument "5
     * EUR" gives 4..8.
     */
    private fun argRanges(message: String, textOf: (Any) -> String): List<IntRange> =
        formatArgs.mapNotNull { arg ->
            val text = textOf(arg)
            // Empty text is skipped because indexOf would return 0 and give an empty range.
            message.indexOf(text).takeIf { text.isNotEmpty() && it != -1 }?.let { it until it + text.length }
        }
}
