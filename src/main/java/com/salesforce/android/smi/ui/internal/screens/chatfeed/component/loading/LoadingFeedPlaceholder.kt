/*
 * Builds the chat feed's loading screen: a padded, weighted area with a page break placeholder and
 * three entry placeholders, and the input bar placeholder below it. The outer column merges its
 * descendants for accessibility and gives them one pane title from the loading string resource.
 * Assistive tools therefore meet one pane rather than each shimmer block. The attachment
 * configuration is only passed on to the input bar placeholder.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 *  Placeholder feed with shimmering entries, shown while the chat feed loads.
 */
@Composable
internal fun LoadingFeedPlaceholder(
    attachmentConfiguration: AttachmentConfiguration,
) {
    // The string is read here in composable scope because the semantics lambda below is not
    // composable and cannot call stringResource.
    val description = stringResource(R.string.smi_loading_screen_accessibility)
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) { paneTitle = description },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this area all the height the input bar leaves, which keeps the bar at
        // the bottom.
        Column(
            modifier = Modifier.background(MaterialTheme.branding.loading.background).fillMaxWidth().padding(SMIDimens.Padding.dp12).weight(1f),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            horizontalAlignment = Alignment.Start,
        ) {
            PageBreakPlaceholder()
            // The sides are fixed here (end, start, end) with heights 64, 48 and 64, so the feed
            // alternates instead of using the random default side.
            ComposedEntryPlaceholder(isEnd = true, height = SMIDimens.Size.dp64)
            ComposedEntryPlaceholder(isEnd = false, height = SMIDimens.Size.dp48)
            ComposedEntryPlaceholder(isEnd = true, height = SMIDimens.Size.dp64)
        }
        ChatFeedInputBarPlaceholder(attachmentConfiguration)
    }
}
