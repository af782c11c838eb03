/*
 * Retries a chat feed entry through the throttled conversation client, passing the remote
 * configuration only when asked to. It then records the result as the last outbound entry and logs
 * the attempt.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import java.util.logging.Level

internal suspend fun ChatFeedViewModel.retryEntryAction(
    entry: ChatFeedEntry,
    includeRemoteConfiguration: Boolean
) {
    // Entries that aren't ComposedEntryModel skip the retry but are still logged below.
    val model = entry as? InternalChatFeedEntry.ComposedEntryModel
    model?.let {
        val resultOperation = if (includeRemoteConfiguration) {
            (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data?.let {
                conversationClient.throttled.retryEntry(model, it)
            }
        } else {
            conversationClient.throttled.retryEntry(model)
        }
        resultOperation?.let { updateLastOutboundEntry(it) }
    }
    logger.log(Level.INFO, "Retry Entry: $entry")
}
