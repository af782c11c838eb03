package com.salesforce.android.smi.ui.internal

/**
 * Synthetic, or artificial entry types.
 *
 * Used to create entries which cannot be represented by model entries or are client specific.
 *
 */
internal enum class SyntheticEntryType {
    /** Used to send a PreChat receipt to the conversation. */
    PreChatReceipt,

    /** Used by the UI to display a date break header within a conversation's feed. */
    DateBreakHeader
}
