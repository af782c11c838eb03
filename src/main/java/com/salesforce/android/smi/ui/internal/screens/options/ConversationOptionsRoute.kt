/*
 * Shows the conversation options screen: a search panel over the conversation, a client menu and
 * optional transcript and end-chat buttons. ConversationOptionsRoute builds a
 * ConversationOptionsViewModel from the shared route state, collects its flows and passes plain
 * values and callbacks down to the stateless ConversationOptionsScreen. The screen holds one piece
 * of local state, whether the end-session confirmation is showing, and switches between
 * DefaultScreen and EndSessionLeaveDialog on it. Navigation goes out only through the onClose and
 * onNavigate callbacks.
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * Binds the view model and global configuration to the screen. The default onBack pops the back
 * stack through globalState. The factory runs only when viewModel() finds no cached instance for
 * this owner, so the model keeps the sharedViewModel data and the onBack and onNavigate lambdas
 * from that first composition, even if later compositions pass different ones.
 */
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    sharedViewModel: ConversationOptionsRouteShared,
    onBack: () -> Unit = { globalState.navigate(ChatFeedDestination.PopBackStack) },
    onNavigate: (ChatFeedDestination) -> Unit = { globalState.navigate(it) },
    model: ConversationOptionsViewModel =
        viewModel(
            factory =
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a ConversationOptionsViewModel,
                // so the unchecked cast only holds when that is the class being requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ConversationOptionsViewModel(
                        conversation = sharedViewModel.conversation,
                        pagedItems = sharedViewModel.pagedItems,
                        onSendReply = sharedViewModel::sendReply,
                        onClose = onBack,
                        onNavigate = onNavigate,
                    )
                        as T
            },
        ),
) {
    // Each of these four flows is collected only while the lifecycle is at least STARTED, and a
    // new emission recomposes this route with the fresh value.
    val recentQueries by model.recentQueries.collectAsStateWithLifecycle()
    val searchQuery by model.query.collectAsStateWithLifecycle()
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    val menuItems by model.menuItems.collectAsStateWithLifecycle()
    // The two button flags are read straight from the global UI configuration on every composition
    // rather than collected, so they stay as they were until something else triggers
    // recomposition.
    val enableTranscriptViewer = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload
    val enableEndSession = globalState.uiConfiguration.conversationOptionsConfiguration.allowEndChat

    ConversationOptionsScreen(
        transcriptButtonEnabled = enableTranscriptViewer,
        endSessionButtonEnabled = enableEndSession,
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = model::submitQuery,
        onRemoveRecentQuery = model::removeRecentQuery,
        onSelectSearchResult = model::selectSearchResult,
        menuItems = menuItems,
        onSelectMenuItem = model::selectMenuItem,
        onNavigateToTranscriptViewer = remember(onNavigate) { {
            // Keying remember on onNavigate keeps the same lambda instance across recompositions,
            // so the screen sees stable callbacks. A new TranscriptViewer destination is still
            // created on each click. The close callback below navigates to ChatFeed(null) rather
            // than calling the onBack used by the view model.
            onNavigate(
                ChatFeedDestination.OptionsDestination.TranscriptViewer(),
            )
        } },
        onEndSession = remember(sharedViewModel) { sharedViewModel::endSession },
        onClose = remember(onNavigate) { { onNavigate(ChatFeedDestination.ChatFeed(null)) } },
    )
}

/**
 * Stateless except for the leave-dialog flag. When the flag is false it shows the search and menu
 * content. When it is true it shows the end-session confirmation in place of that content, not on
 * top of it.
 */
@Composable
internal fun ConversationOptionsScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    onClose: () -> Unit,
) {
    // Kept with remember rather than rememberSaveable, so an open confirmation is lost when the
    // activity is recreated, for example on rotation.
    var displayLeaveDialog by remember { mutableStateOf(false) }
    // Back dismisses the leave dialog first; otherwise it closes the screen.
    val onBack = remember(onClose) {
        {
            // The lambda is remembered only by onClose, but it reads displayLeaveDialog through
            // the state delegate when it runs, so it always sees the current value rather than the
            // one present when it was created.
            if (displayLeaveDialog) {
                displayLeaveDialog = false
            } else {
                onClose()
            }
        }
    }
    // Always enabled, so system back never falls through to the activity while this screen is
    // shown. The scaffold's back arrow uses the same onBack, so both routes dismiss the dialog
    // before closing.
    BackHandler(enabled = true, onBack = onBack)
    ScreenScaffold(
        stringResource(R.string.smi_participant_client_menu_title),
        onBack = onBack,
        backgroundColor = MaterialTheme.getBranding().options.participantClientMenuBackground,
    ) {
        // Swapping content on the flag means the search panel leaves composition while the dialog
        // shows. Any state that only that panel remembers is rebuilt when the dialog closes.
        if (displayLeaveDialog) {
            EndSessionLeaveDialog(
                onEndSession = onEndSession,
                onResult = { result ->
                    displayLeaveDialog = false
                    if (result is Result.Success) {
                        // Only a Result.Success closes the screen. Any other result, such as the
                        // Result.Empty returned in the preview, just hides the dialog and leaves
                        // the user on the options screen.
                        onClose()
                    }
                },
            )
        } else {
            // Everything passes through unchanged except the end-session click. That click only
            // raises the confirmation flag and never ends the session by itself.
            DefaultScreen(
                transcriptButtonEnabled = transcriptButtonEnabled,
                endSessionButtonEnabled = endSessionButtonEnabled,
                recentQueries = recentQueries,
                searchQuery = searchQuery,
                searchResults = searchResults,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                onSelectSearchResult = onSelectSearchResult,
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
                onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
                onClickEndSession = { displayLeaveDialog = true },
            )
        }
    }
}

/**
 * Puts the client menu and the optional action buttons into the SearchPanel header, so they sit
 * above the recent queries and search results in one column. The column has fixed spacing and is
 * aligned to the start edge.
 */
@Composable
private fun DefaultScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClickEndSession: () -> Unit,
) {
    SearchPanel(
        modifier = Modifier.fillMaxSize(),
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
        headerContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
                horizontalAlignment = Alignment.Start,
            ) {
                // The client menu is composed regardless of the two button flags, and each
                // selection is handed back unchanged through onSelectMenuItem.
                ClientMenu(menuItems = menuItems, onSelectMenuItem = onSelectMenuItem)
                if (transcriptButtonEnabled) {
                    // Only the transcript button gets the branded selected-state ripple. The
                    // end-chat button below uses whatever ripple configuration is already in
                    // scope.
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides
                            createRippleTheme(MaterialTheme.getBranding().options.participantClientMenuButtonSelected),
                    ) {
                        ActionButton(
                            text = stringResource(R.string.smi_transcript_request_button),
                            backgroundColor = MaterialTheme.getBranding().options.participantClientMenuButton,
                            textColor = MaterialTheme.getBranding().options.participantClientMenuButtonText,
                            shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                            border =
                            BorderStroke(
                                width = SMIDimens.Stroke.dp1,
                                color = MaterialTheme.getBranding().options.participantClientMenuButtonBorder,
                            ),
                            contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                            onClick = onNavigateToTranscriptViewer,
                        )
                    }
                }
                // Shares the transcript button's colors, shape, border and padding, but its click
                // only opens the confirmation dialog through onClickEndSession.
                if (endSessionButtonEnabled) {
                    ActionButton(
                        text = stringResource(R.string.smi_end_chat_menu_button),
                        backgroundColor = MaterialTheme.getBranding().options.participantClientMenuButton,
                        textColor = MaterialTheme.getBranding().options.participantClientMenuButtonText,
                        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                        border =
                        BorderStroke(
                            width = SMIDimens.Stroke.dp1,
                            color = MaterialTheme.getBranding().options.participantClientMenuButtonBorder,
                        ),
                        contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                        onClick = onClickEndSession,
                    )
                }
            }
        },
    )
}

/**
 * Maps resource strings and the branding's end-chat colors into the shared leave dialog. It passes
 * the suspend onEndSession as onConfirm and the caller's onResult through unchanged, so the rule
 * of closing only on success stays in ConversationOptionsScreen.
 */
@Composable
private fun EndSessionLeaveDialog(onEndSession: suspend () -> Result<Unit>, onResult: (Result<Unit>) -> Unit) {
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = stringResource(R.string.smi_end_chat_title),
            subtitle = stringResource(R.string.smi_end_chat_subtitle),
            leaveButtonText = stringResource(R.string.smi_end_chat_confirmation_button),
            keepStayingButtonText = stringResource(R.string.smi_end_chat_cancel),
            loadingAccessibilityText = stringResource(R.string.smi_loading_screen_accessibility),
            errorMessage = stringResource(R.string.smi_end_chat_error_message),
        ),
        colors = LeaveScreenDialogColors(
            confirmationBackgroundColor = MaterialTheme.getBranding().options.endChatConfirmationBackground,
            confirmationButtonColor = MaterialTheme.getBranding().options.endChatConfirmationButtonBackground,
            confirmationButtonTextColor = MaterialTheme.getBranding().options.endChatConfirmationButtonText,
            confirmationButtonBorderColor = MaterialTheme.getBranding().options.endChatConfirmationButtonBorder,
            cancelButtonColor = MaterialTheme.getBranding().options.endChatConfirmationButtonCancelBackground,
            cancelButtonTextColor = MaterialTheme.getBranding().options.endChatConfirmationButtonCancelText,
            cancelButtonBorderColor = MaterialTheme.getBranding().options.endChatConfirmationButtonCancelBorder,
        ),
        onConfirm = onEndSession,
        onResult = onResult,
    )
}

/**
 * Renders both buttons with empty menu, recent-query and result lists and the query "test". Its
 * onEndSession returns Result.Empty, so confirming in the preview hides the dialog without calling
 * onClose.
 */
@Preview("Conversation Options Screen", showBackground = true)
@Composable
private fun ConversationOptionsScreenPreview() {
    val menuItems = emptyList<OptionItem>()
    val recentQueries = emptyList<String>()
    val searchResults = emptyList<ChatFeedEntry.ConversationEntryModel>()
    MaterialTheme {
        ConversationOptionsScreen(
            transcriptButtonEnabled = true,
            endSessionButtonEnabled = true,
            recentQueries = recentQueries,
            searchQuery = "test",
            searchResults = searchResults,
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            menuItems = menuItems,
            onSelectMenuItem = {},
            onNavigateToTranscriptViewer = {},
            onEndSession = { Result.Empty },
            onClose = {},
        )
    }
}
