/*
 * Draws a horizontal page break that shows one line of date or time text for a timestamp,
 * optionally after caller-supplied leading content. All text inside the break shares one small
 * body style tinted with the branding separator color, and the caller picks either a relative date
 * or a plain time.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun DateBreakEntry(
    timestamp: Long,
    isRelative: Boolean = true,
    formatRes: Int? = null,
    leadingContent: (@Composable () -> Unit)? = null
) {
    PageBreak {
        // Alpha is forced to 1.0 so the text stays fully opaque even if the branding separator
        // color is translucent.
        val style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1.0f),
        )
        // Any Text composed by leadingContent also inherits this style.
        CompositionLocalProvider(LocalTextStyle provides style) {
            leadingContent?.let {
                leadingContent()
                // The separator string only joins leading content to the time when no format
                // resource is given.
                if (formatRes == null) {
                    Text(stringResource(R.string.smi_misc_separator))
                }
            }

            fun getText(): String {
                // With isRelative set, the label is a relative date; otherwise it is a time-of-day
                // string.
                if (isRelative) {
                    return DateUtils.timestampToRelativeDateFormat(timestamp)
                }
                return DateUtils.timestampToTimeFormat(timestamp)
            }

            val text = getText()
            // When formatRes is set, the computed text is its format argument, so the resource
            // decides the surrounding words.
            formatRes?.let { Text(stringResource(formatRes, text)) } ?: Text(text)
        }
    }
}
