/*
 * Resolves a string by its resource name rather than by its id, either during composition or with
 * a Context, through getStringByName. Nested StringResource arguments are resolved first. Unlike
 * the plural variant, null arguments are kept, and a null lookup result becomes an empty string.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Immutable
@Parcelize
data class AndroidResourceNameStringResource(
        private val resIdName: String,
        private val args: @RawValue List<Any?> = emptyList(),
) : StringResource {

    @Composable
    override fun getMessage(): AnnotatedString {
        return buildAnnotatedString {
            // Arguments are not filtered, so their positions stay aligned with the format
            // placeholders even when one is null.
            val realArgs = args.map { arg ->
                when (arg) {
                    is StringResource -> arg.getMessage()
                    else -> arg
                }
            }
            append(LocalContext.current.getStringByName(resIdName, *realArgs.toTypedArray()) ?: "")
        }
    }

    override fun getMessage(context: Context): CharSequence {
        val realArgs = args.map { arg ->
            when (arg) {
                is StringResource -> arg.getMessage(context)
                else -> arg
            }
        }
        // The resolved arguments are spread as varargs in their original order.
        return context.getStringByName(resIdName, *realArgs.toTypedArray()) ?: ""
    }

}
