/*
 * Builds the chat's NavHost on the navController held by SMIGlobalState, with type-safe routes
 * whose arguments are read back with toRoute. Every screen leaves through callbacks on
 * SMIGlobalState, so all moves between screens go through it.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedViewModel
import com.salesforce.android.smi.ui.internal.screens.form.FormRoute
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRoute
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerRoute
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMIDestination

/**
 * The chat's screens under one navigation graph rooted at the chat feed. They share one
 * [ChatFeedViewModel], which the pre-chat, options and attachment screens read through their
 * route interfaces.
 */
@Composable
internal fun NavigationHost(state: SMIGlobalState) {
    // viewModel scopes this to the composable's ViewModelStoreOwner, not to a back stack entry. It
    // is made once and shared by every destination, and the factory is used only for that first
    // creation.
    val chatFeedViewModel: ChatFeedViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns a ChatFeedViewModel, which is the
            // only type requested here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatFeedViewModel(state) as T
        },
    )
    // The graph starts at a ChatFeed route built with its default arguments.
    NavHost(navController = state.navController, startDestination = SMIDestination.ChatFeed()) {
        composable<SMIDestination.ChatFeed> { backStackEntry ->
            ChatFeedRoute(state, backStackEntry.toRoute<SMIDestination.ChatFeed>().entryId, chatFeedViewModel)
        }
        // The mode is carried as a string and turned back with valueOf, which throws for any name
        // that is not a PreChatMode constant.
        composable<SMIDestination.PreChat> { backStackEntry ->
            val mode = PreChatMode.valueOf(backStackEntry.toRoute<SMIDestination.PreChat>().mode)
            // Back leaves pre-chat by popping, while completing it goes on to the chat feed.
            PreChatRoute(state, state::navigateBack, { state.navigateToChatFeed() }, mode, chatFeedViewModel)
        }
        composable<SMIDestination.Form> { backStackEntry ->
            FormRoute(backStackEntry.toRoute<SMIDestination.Form>().entryId, chatFeedViewModel) { state.navigateToChatFeed() }
        }
        // The attachment viewer gets the whole back stack entry and reads its own arguments from
        // it.
        composable<SMIDestination.AttachmentViewer> { backStackEntry ->
            AttachmentViewerRoute(state::navigateToChatFeed, backStackEntry, chatFeedViewModel)
        }
        composable<SMIDestination.OptionsDestination.Options> {
            ConversationOptionsRoute(state, state::navigateToChatFeed, state::navigateToTranscriptViewer, chatFeedViewModel)
        }
        composable<SMIDestination.OptionsDestination.TranscriptViewer> {
            // The transcript viewer returns to the options rather than the feed, and it gets no
            // shared view model.
            TranscriptViewerRoute(state, state::navigateToOptions)
        }
    }
}
