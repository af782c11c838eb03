package com.salesforce.android.smi.ui.internal.screens.prechat

/**
 * The Int value is private and unused here; mapping from PreChatMode goes through the constant
 * names.
 */
internal enum class PreChatViewMode(private val value: Int) {
    /**
     * Pre-chat form shown when a conversation starts.
     */
    ConversationStart(0),

    /**
     * Pre-chat form shown when a session starts.
     */
    SessionStart(1),

    /**
     * Read-only summary of the submitted fields.
     */
    SubmissionReceipt(2),
}
