/*
 * Keeps the search panel's fixed composable pieces as values of one object, so each read returns
 * the same lambda instance instead of building a new one on every recomposition. The internal
 * lambdas draw the clear, delete and no-results icons, the placeholder text and the
 * recent-searches header. Their strings come from resources, and their colours come from
 * MaterialTheme icons and branding when they compose. The private lambdas pass fixed sample
 * arguments to SearchPanel: one pairs an empty query with false, the other "test query" with true,
 * and each ends with a "test" text.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

internal object `ComposableSingletons$SearchPanelKt` {
    /**
     * Clear-search icon whose tint is what tintable returns for the current LocalContentColor and
     * the cancel icon, so it follows the surrounding content colour.
     */
    internal val `lambda$324189272`: @Composable () -> Unit =
        {
            Icon(
                painter = (MaterialTheme.icons.cancel),
                contentDescription =
                    stringResource(id = R.string.smi_message_search_clear_search_text_accessibility),
                tint =
                    (
                        tintable(
                            LocalContentColor.current,
                            MaterialTheme.icons.cancel
                        )
                        )
            )
        }

    /**
     * Placeholder text for the search field, read from string resources.
     */
    internal val `lambda$857129484`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(id = R.string.smi_search_placeholder_text)
            )
        }

    /**
     * Fixed 20 dp icon with a null content description, so accessibility services do not announce
     * it; its tint is derived from the content colour and the search icon.
     */
    internal val `lambda$-1148361395`: @Composable () -> Unit =
        {
            Icon(
                painter = (MaterialTheme.icons.noSearch),
                contentDescription = null,
                modifier = (Modifier.size(SMIDimens.Icon.dp20)),
                tint =
                    (
                        tintable(
                            LocalContentColor.current,
                            MaterialTheme.icons.search
                        )
                        )
            )
        }

    /**
     * Receiver is LazyItemScope, so this is emitted as a lazy list item; it uses the text button
     * content padding, the branding historyHeader colour and the titleMedium style.
     */
    internal val `lambda$-264904740`: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.smi_recent_searches_header),
                modifier = (Modifier.padding(ButtonDefaults.TextButtonContentPadding)),
                color = (MaterialTheme.branding.options.messageSearch.historyHeader),
                style = (MaterialTheme.typography.titleMedium)
            )
        }

    /**
     * Delete icon for a history entry; unlike the clear icon, its tint starts from the branding
     * historyDismiss colour rather than LocalContentColor.
     */
    internal val `lambda$-769536719`: @Composable () -> Unit =
        {
            Icon(
                painter = (MaterialTheme.icons.delete),
                contentDescription =
                    stringResource(id = R.string.smi_message_search_clear_search_text_accessibility),
                tint =
                    (
                        tintable(
                            MaterialTheme.branding.options.messageSearch.historyDismiss,
                            MaterialTheme.icons.delete
                        )
                        )
            )
        }

    // Preview content and panels
    private val `lambda$-346284323`: @Composable () -> Unit =
        {
            Text(
                text = "test",
                modifier = (Modifier.background(Color.Blue).fillMaxWidth())
            )
        }

    /**
     * Sample panel with empty lists, an empty query, no-op callbacks and false, whose last
     * argument is the blue, full-width "test" text defined above.
     */
    private val `lambda$1172693702`: @Composable () -> Unit =
        {
            SearchPanel(
                Modifier,
                emptyList(),
                "",
                emptyList(),
                {},
                {},
                {},
                false,
                `lambda$-346284323`
            )
        }

    private val `lambda$1975760653`: @Composable () -> Unit =
        {
            Text(text = "test")
        }

    private val `lambda$-256393521`: @Composable () -> Unit =
        {
            Text(text = "test")
        }

    /**
     * Plain text passed as the last SearchPanel argument of the next sample.
     */
    private val `lambda$1461595850`: @Composable () -> Unit =
        {
            Text(text = "test")
        }

    /**
     * Same sample as the empty one but with "test query" and true, so the panel can be viewed with
     * that flag in both states.
     */
    private val `lambda$246923521`: @Composable () -> Unit =
        {
            SearchPanel(
                Modifier,
                emptyList(),
                "test query",
                emptyList(),
                {},
                {},
                {},
                true,
                `lambda$1461595850`
            )
        }
}
