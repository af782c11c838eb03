package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * A data holder for the `Live Chat Feed` states.
 */
internal data class ChatFeedState(

    // Latest chat representation from the chat state manager
    val chatState: ChatFeedStateManager.ChatState,

    // Timestamp When the feed is opened for the first time in this session.
    val openedTimestamp: Long,

    // Attachment configuration
    val attachmentConfiguration: AttachmentConfiguration,

    // Progress indicator view
    val progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,

    // Queue indicator view
    val queuePosition: ChatFeedEntry.ProgressIndicatorModel?,

    // Number of unread agent messages if any
    val unreadMessageCount: Int,

    // snapshot of the current network state
    val networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,

    // Business hour change indicator
    val businessHours: Boolean,

    // Id of the conversation entry to open the chat feed to
    val openToEntryId: String?,

    // Last outbound entry view
    val lastOutboundEntry: ChatFeedEntry?,

)
