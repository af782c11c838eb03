/*
 * Builds the conversation options screen: the route composable creates a
 * ConversationOptionsViewModel from the shared view model's conversation, paged items and reply
 * function. It turns that model's flows into Compose state and reads the transcript and end-chat
 * flags from the global UI configuration. View-model actions are wrapped with navigation back to
 * the chat feed, and everything is handed to a stateless screen. The screen keeps one local flag
 * that swaps the search and menu content for an end-session confirmation dialog. Back first closes
 * that dialog and only then returns to the chat feed; confirming ends the session and leaves only
 * on success.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme

@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    navigateToChatFeed: (String?) -> Unit,
    navigateToTranscriptViewer: () -> Unit,
    sharedViewModel: ConversationOptionsRouteShared,
    model: ConversationOptionsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a ConversationOptionsViewModel; the
            // cast to T is unchecked because T is erased at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // viewModel() only calls the factory when no instance exists yet for this owner,
                // so later recompositions reuse the first model even if sharedViewModel's values
                // change. Replies go through the bound sendReply reference, so menu answers are
                // sent by the shared model.
                return ConversationOptionsViewModel(
                    sharedViewModel.conversation,
                    sharedViewModel.pagedItems,
                    sharedViewModel::sendReply
                ) as T
            }
        }
    ),
) {
    // PARAMETERS
    val recentQueries by model.recentQueries.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates arriving in the background show up when the screen resumes.
    val query by model.query.collectAsStateWithLifecycle()
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    val menuItems by model.menuItems.collectAsStateWithLifecycle()
    // These two flags are plain reads, not state, so they are re-read on each recomposition of the
    // route rather than observed.
    val allowTranscriptDownload = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload
    val allowEndChat = globalState.uiConfiguration.conversationOptionsConfiguration.allowEndChat

    // CALLBACKS
    val onQueryChanged = remember(model) { model::submitQuery }
    // The method references are remembered per model or shared view model so their identity stays
    // stable across recompositions and children receiving them are not recomposed for a new
    // lambda.
    val onRemoveRecentQuery = remember(model) { model::removeRecentQuery }
    val onEndSession = remember(sharedViewModel) { sharedViewModel::endSession }
    // The model handles the selection first, then navigation passes the entry's entryId so the
    // chat feed can go to that specific entry.
    val onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit = remember(model, navigateToChatFeed) {
        {
            model.selectSearchResult(it)
            navigateToChatFeed(it.entryId)
        }
    }
    // A menu pick is handed to the model and then the feed opens with null, meaning no particular
    // entry is targeted.
    val onSelectMenuItem: (OptionItem) -> Unit = remember(model, navigateToChatFeed) {
        {
            model.selectMenuItem(it)
            navigateToChatFeed(null)
        }
    }
    // This adapter discards whatever id it gets and always navigates with null, so back and
    // end-session exits from the screen never target a specific entry.
    val onNavigateToChatFeed =
        remember(navigateToChatFeed) { { _: String? -> navigateToChatFeed(null) } }

    ConversationOptionsScreen(
        allowTranscriptDownload = allowTranscriptDownload,
        allowEndChat = allowEndChat,
        recentQueries = recentQueries,
        searchQuery = query,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
        menuItems = menuItems,
        onSelectMenuItem = onSelectMenuItem,
        onNavigateToTranscriptViewer = navigateToTranscriptViewer,
        onEndSession = onEndSession,
        navigateToChatFeed = onNavigateToChatFeed
    )
}

@Composable
internal fun ConversationOptionsScreen(
    allowTranscriptDownload: Boolean,
    allowEndChat: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    navigateToChatFeed: (String?) -> Unit,
) {
    // Local UI state only: true while the end-session confirmation is showing instead of the
    // default content.
    var showEndSessionDialog by remember {
        mutableStateOf(false)
    }
    // Keyed only on navigateToChatFeed, yet the lambda still sees the current dialog flag because
    // it reads the delegated state when invoked, not when created.
    val onBack = remember(navigateToChatFeed) {
        {
            if (showEndSessionDialog) {
                showEndSessionDialog = false
            } else {
                navigateToChatFeed(null)
            }
        }
    }
    // Always enabled, so system back goes through the same onBack as the scaffold's back arrow:
    // the first press closes an open dialog, the next one leaves.
    BackHandler(enabled = true, onBack = onBack)
    ScreenScaffold(
        title = stringResource(R.string.smi_participant_client_menu_title),
        onBack = onBack,
        backgroundColor = MaterialTheme.branding.options.participantClientMenuBackground,
    ) {
        // The dialog replaces the search panel and menu in the scaffold's content rather than
        // drawing over them.
        if (showEndSessionDialog) {
            val onResult = remember(navigateToChatFeed) {
                { result: Result<Any> ->
                    showEndSessionDialog = false
                    // Any result closes the dialog; only Result.Success also leaves for the chat
                    // feed, so after a failure the user is back on the options content.
                    if (result is Result.Success) {
                        navigateToChatFeed(null)
                    }
                }
            }
            EndSessionLeaveDialog(
                onLeave = onEndSession,
                onResult = onResult,
            )
        } else {
            // Opening the dialog is the only effect here; the session is ended only when the
            // dialog's leave action runs onEndSession.
            val onEndChat = remember { { showEndSessionDialog = true } }
            DefaultScreen(
                allowTranscriptDownload,
                allowEndChat,
                recentQueries,
                searchQuery,
                searchResults,
                onQueryChanged,
                onRemoveRecentQuery,
                onSelectSearchResult,
                menuItems,
                onSelectMenuItem,
                onNavigateToTranscriptViewer,
                onEndChat,
            )
        }
    }
}

/**
 * Default content: the search panel, with the client menu and optional action buttons as its
 * inactive-search slot.
 */
@Composable
private fun DefaultScreen(
    allowTranscriptDownload: Boolean,
    allowEndChat: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndChat: () -> Unit,
) {
    // expanded is fixed to false, and the query, results and recent-query callbacks are passed
    // straight through from the route.
    return SearchPanel(
        modifier = Modifier.fillMaxSize(),
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
        expanded = false,
        inactiveSearchContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
                horizontalAlignment = Alignment.Start,
            ) {
                // The client menu is always rendered; the two buttons below appear only when their
                // configuration flags are true.
                ClientMenu(
                    menuItems = menuItems,
                    onSelectMenuItem = onSelectMenuItem,
                )

                if (allowTranscriptDownload) {
                    // The branded ripple configuration wraps only the transcript button; the
                    // end-chat button below is outside this provider and keeps the surrounding
                    // ripple.
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides createRippleTheme(MaterialTheme.branding.options.participantClientMenuButtonSelected),
                    ) {
                        // Tapping goes straight to the transcript viewer with no confirmation
                        // step, unlike end chat.
                        ActionButton(
                            text = stringResource(R.string.smi_transcript_request_button),
                            containerColor = MaterialTheme.branding.options.participantClientMenuButton,
                            contentColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                            shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                            border = BorderStroke(SMIDimens.Stroke.dp1, MaterialTheme.branding.options.participantClientMenuButtonBorder),
                            contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                            onClick = onNavigateToTranscriptViewer,
                        )
                    }
                }
                // Both buttons share the same container, text, border, radius and padding
                // branding, so a style change must be made in both places.
                if (allowEndChat) {
                    val endChatText = stringResource(R.string.smi_end_chat_menu_button)
                    ActionButton(
                        text = endChatText,
                        containerColor = MaterialTheme.branding.options.participantClientMenuButton,
                        contentColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                        border = BorderStroke(SMIDimens.Stroke.dp1, MaterialTheme.branding.options.participantClientMenuButtonBorder),
                        contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                        onClick = onEndChat,
                    )
                }
            }
        },
    )
}

/**
 * Maps the end-chat strings and branding colors onto the generic leave dialog; it has no state of
 * its own.
 */
@Composable
private fun EndSessionLeaveDialog(
    onLeave: suspend () -> Result<Unit>,
    onResult: (Result<Any>) -> Unit,
) {
    // onLeave becomes the dialog's confirm action and onResult its close callback, so the suspend
    // end-session call and the navigation decision both come from ConversationOptionsScreen.
    return LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = stringResource(R.string.smi_end_chat_title),
            subTitle = stringResource(R.string.smi_end_chat_subtitle),
            leaveText = stringResource(R.string.smi_end_chat_confirmation_button),
            cancelText = stringResource(R.string.smi_end_chat_cancel),
            loadingText = stringResource(R.string.smi_loading_screen_accessibility),
            errorText = stringResource(R.string.smi_end_chat_error_message),
        ),
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.branding.options.endChatConfirmationBackground,
            leaveButton = MaterialTheme.branding.options.endChatConfirmationButtonBackground,
            leaveButtonText = MaterialTheme.branding.options.endChatConfirmationButtonText,
            leaveButtonBorder = MaterialTheme.branding.options.endChatConfirmationButtonBorder,
            cancelButton = MaterialTheme.branding.options.endChatConfirmationButtonCancelBackground,
            cancelButtonText = MaterialTheme.branding.options.endChatConfirmationButtonCancelText,
            cancelButtonBorder = MaterialTheme.branding.options.endChatConfirmationButtonCancelBorder,
        ),
        onConfirmResult = onLeave,
        onClose = onResult,
    )
}
