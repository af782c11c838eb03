package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Displays the result of a routing operation within the chat feed, showing appropriate messages based on the failure type.
 *
 * This composable renders different UI elements depending on the routing result:
 * - For cancellation, routing errors, or submission errors: displays the primary text as a system message
 * - For no failure or an unknown failure: shows a transfer confirmation message, or both texts when a secondary text exists
 *
 * @param resource The string resource containing the text to display, or null if no message is available
 * @param failureType The type of routing failure that occurred, used to determine which UI treatment to apply
 */
@Composable
internal fun SystemMessageRoutingResultEntry(
    resource: SMIStringResource?,
    failureType: RoutingFailureType,
) {
    // A null resource renders nothing at all; no placeholder entry takes its place.
    if (resource != null) {
        // Every RoutingFailureType value is listed with no else branch, so each failure type has
        // an explicit treatment here.
        when (failureType) {
            RoutingFailureType.Cancelled,
            RoutingFailureType.RoutingError,
            RoutingFailureType.SubmissionError,
                -> SystemMessageTextEntry(text = resource.primaryText)

            // None and Unknown share the success treatment; only whether secondaryText exists
            // picks between the page-break line and the two-line system message.
            RoutingFailureType.None,
            RoutingFailureType.Unknown,
                -> if (resource.secondaryText == null) {
                TransferRequestedEntry(text = resource.primaryText)
            } else {
                SystemMessageTextEntry(
                    text = resource.primaryText,
                    secondaryText = resource.secondaryText
                )
            }
        }
    }
}

/**
 * Displays a transfer request confirmation message within a page break in the chat feed.
 *
 * @param text The transfer request message to display within the conversation feed
 */
@Composable
private fun TransferRequestedEntry(text: String) {
    // Alpha is forced to 1f so the separator colour is drawn fully opaque even when the branded
    // colour is translucent.
    PageBreak {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
