package com.obdario.ktx.ui.resources

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parameterised string formatter. Parameters can be either [StringResource]s or any other objects.
 */
@Immutable
@Parcelize
data class TemplateStringResource(
    private val template: String,
    private val args: List<@RawValue Any?>,
) : StringResource {
    /**
     * Collects the varargs into the list used by the primary constructor.
     */
    constructor(template: String, vararg args: Any?) : this(template, args.toList())

    /**
     * Returns the string
     *
     * @return string
     * @throws IllegalArgumentException if the arguments are invalid for
     * the specified format string
     */
    @Composable
    override fun getMessage(): AnnotatedString = buildAnnotatedString {
        // Nested StringResources are resolved first. Null arguments are kept and format as "null".
        val _args = args.map {
            when (it) {
                is StringResource -> it.getMessage()
                else -> it
            }
        }

        // Throws IllegalStateException when there are no arguments, even if the template has
        // no placeholders.
        check(_args.isNotEmpty())

        append(String.format(template, *_args.toTypedArray()))
    }

    /**
     * Returns the string
     *
     * @param context Context to get resources from
     * @return string
     * @throws IllegalArgumentException if the arguments are invalid for
     * the specified format string
     */
    override fun getMessage(context: Context): CharSequence {
        // As in the Compose variant, nulls are kept here and format as "null".
        val _args = args.map {
            when (it) {
                is StringResource -> it.getMessage(context)
                else -> it
            }
        }

        check(_args.isNotEmpty())

        // Formats with the default locale, so numbers and dates follow the device settings.
        return String.format(template, *_args.toTypedArray())
    }

    override fun enableHtmlLinks(): Boolean = super.enableHtmlLinks()
}
