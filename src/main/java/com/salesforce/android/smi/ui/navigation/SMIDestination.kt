/*
 * Defines the chat navigation destinations as a sealed interface of serializable screens, most of
 * them carrying an optional id, plus an unserializable PopBackStack.
 */
package com.salesforce.android.smi.ui.navigation

import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import kotlinx.serialization.Serializable

/** The pre chat form modes, as the chat navigation holds them. */
typealias PreChatMode = ChatFeedDestination.PreChat.PreChatMode

@Serializable
sealed interface SMIDestination {
    @Serializable
    data class Start(val entryId: String? = null) : SMIDestination

    @Serializable
    data class ChatFeed(val entryId: String? = null) : SMIDestination

    @Serializable
    class PreChat(val mode: String) : SMIDestination {
        /**
         * Stores the enum's name rather than the enum, so the default PreChat() holds mode
         * "SubmissionReceipt".
         */
        constructor(mode: PreChatMode = PreChatMode.SubmissionReceipt) : this(mode.name)
    }

    @Serializable
    class Form(val entryId: String? = null) : SMIDestination

    @Serializable
    data class AttachmentViewer(val attachmentId: String? = null) : SMIDestination

    data object PopBackStack : SMIDestination

    @Serializable
    data object OptionsDestination : SMIDestination {
        @Serializable
        data object Options : SMIDestination

        @Serializable
        data object TranscriptViewer : SMIDestination
    }
}
