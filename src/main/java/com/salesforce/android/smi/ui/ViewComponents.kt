package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable

/**
 * Represents various views components of the SMI SDK. This interface allows to override components with a
 * customized display.
 */
interface ViewComponents {
    /**
     * Each default implementation just renders the supplied built-in content. An override may wrap
     * it, replace it, or skip calling it.
     */
    @Composable
    fun ChatTopAppBar(
        content: @Composable () -> Unit
    ) {
        content()
    }

    @Composable
    fun ConversationClosed(
        content: @Composable () -> Unit
    ) {
        content()
    }

    /**
     * text is the markdown source, passed so an override can render it itself instead of calling
     * content.
     */
    @Composable
    fun MarkdownContent(
        text: String,
        content: @Composable () -> Unit
    ) {
        content()
    }

    /**
     * entry identifies which feed item is being drawn, so an override can customize only some
     * entries.
     */
    @Composable
    fun ChatFeedEntry(
        entry: ChatFeedEntry,
        content: @Composable () -> Unit
    ) {
        content()
    }

    companion object {
        /**
         * A shared instance that keeps every default. Use it when no customization is wanted.
         */
        val default = DefaultViewComponents()

        class DefaultViewComponents: ViewComponents
    }
}
