/*
 * Formats a quantity string from a plurals resource, either during composition or with a Context.
 * Arguments that are themselves StringResource values are resolved first through the matching
 * getMessage overload, so nested resources render in the same mode. Null arguments are dropped
 * before formatting.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Immutable
@Parcelize
data class AndroidPluralStringResource(
        @PluralsRes private val stringRes: Int,
        @IntRange(from = 0) private val quantity: Int,
        private val args: @RawValue List<Any?> = emptyList(),
) : StringResource {

    @Composable
    override fun getMessage(): AnnotatedString {
        return buildAnnotatedString {
            // Dropping nulls shifts later arguments left, so with args [null, 5] the first
            // placeholder receives 5.
            val realArgs = args.map { arg ->
                when (arg) {
                    is StringResource -> arg.getMessage()
                    else -> arg
                }
            }.filterNotNull()
            // With no arguments left, the unformatted quantity string is returned, so any
            // placeholder in it stays as written.
            if (realArgs.isEmpty()) {
                append(pluralStringResource(stringRes, quantity))
            } else {
                append(
                        pluralStringResource(
                                stringRes,
                                quantity,
                                *realArgs.toTypedArray()
                        )
                )
            }
        }
    }

    override fun getMessage(context: Context): CharSequence {
        val realArgs = args.map { arg ->
            when (arg) {
                is StringResource -> arg.getMessage(context)
                else -> arg
            }
        }.filterNotNull()
        // Same rule as the Compose path; quantity selects the plural form by the locale's rules,
        // for example 1 picks the "one" form in English.
        return if (realArgs.isEmpty()) {
            context.resources.getQuantityString(stringRes, quantity)
        } else {
            context.resources.getQuantityString(stringRes, quantity, *realArgs.toTypedArray())
        }
    }
}
