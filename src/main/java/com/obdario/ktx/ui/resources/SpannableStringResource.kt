/*
 * Builds a styled message by resolving a base StringResource, then attaching each map entry's
 * spans wherever that key's resolved text appears.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
public data class SpannableStringResource(
    private val stringResource: StringResource,
    private val spans: Map<StringResource, List<Parcelable>>
) : StringResource {

    override fun getMessage(context: Context): CharSequence {
        val stringMessage = stringResource.getMessage(context)

        val spannableString = SpannableString(stringMessage).apply {
            spans.forEach { (str, spans) ->
                val spanText = str.getMessage(context).toString()
                // Only the first occurrence is styled: base "a-b-a" with key "a" spans 0 to 1
                // only. Keys whose text is absent are skipped.
                val index = stringMessage.indexOf(spanText)
                    .takeIf { it != -1 }
                if (index != null) {
                    spans.forEach {
                        // Every span in the list covers the same range, with exclusive bounds, so
                        // text inserted at either edge stays unstyled.
                        setSpan(
                            it,
                            index,
                            index + spanText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        return spannableString
    }

    @Composable
    override fun getMessage(): AnnotatedString {
        TODO("To implement in the future")
    }
}
