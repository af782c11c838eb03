/*
 * Declares the moves between the chat screens and a static composition local through which
 * composables reach the current implementation. Reading that local without a provider throws.
 */
package com.salesforce.android.smi.ui.navigation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Moves between the chat screens.
 */
interface SMINavigation {
    fun navigateBack()

    fun navigateToAttachmentViewer(attachmentId: String?)

    /**
     * entryId defaults to null, so callers may open the feed without naming an entry.
     */
    fun navigateToChatFeed(entryId: String? = null)

    fun navigateToForm(entryId: String?)

    fun navigateToOptions()

    fun navigateToPreChat(mode: PreChatMode)

    fun navigateToTranscriptViewer()
}

/**
 * The navigation of the chat UI that composes the current content.
 */
val LocalSMINavigation = staticCompositionLocalOf<SMINavigation> { error("No SMINavigation provided") }
