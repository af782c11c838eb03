/*
 * Renders a Material 3 search bar for finding conversation entries, with a caller-supplied panel
 * below it that is shown only while the bar is collapsed. The panel does no filtering itself: the
 * caller owns the query text, the recent-query list and the result list, and receives edits,
 * removals and selections through callbacks. While expanded, SearchContent picks one of three
 * views from the query and the lists: a placeholder, the recent queries, or the matching entries.
 * One FocusRequester is created in SearchPanel and shared by the input field and the recent-query
 * rows, so tapping a recent query sends focus back to the field.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.annotation.StringRes
import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.markdown.defaultMarkdownTypography
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

//region ENTRY_POINTS
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
    expanded: Boolean = false,
    inactiveSearchContent: @Composable () -> Unit,
) {
    // Branding colors are read on every recomposition. The copy(alpha = 1f) calls force the text
    // and placeholder colors to be fully opaque, whatever alpha the branding supplies.
    val inputFieldBackgroundColor = MaterialTheme.branding.options.messageSearch.inputBackground
    val inputFieldActiveColor = MaterialTheme.branding.options.messageSearch.inputBar.copy(alpha = 1f)
    val inputFieldInactiveColor = MaterialTheme.branding.options.messageSearch.inputPlaceholder.copy(alpha = 1f)

    // remember with no key reads the expanded parameter only on first composition. Later changes
    // to that argument are ignored, and the bar's own expand and collapse events drive this state
    // from then on.
    var expandedState by remember { mutableStateOf(expanded) }
    val focusRequester = remember { FocusRequester() }
    // The same lambda goes to both SearchBar and the input field, so either one can expand or
    // collapse the bar and they always agree.
    val onExpandedChange = { enabled: Boolean -> expandedState = enabled }

    val searchBarColors = SearchBarDefaults.colors(containerColor = inputFieldBackgroundColor)
    // Text, cursor and both icons use one color whether focused or not. Only the placeholder uses
    // the separate inactive color.
    val inputFieldColors = SearchBarDefaults.inputFieldColors(
        focusedTextColor = inputFieldActiveColor,
        unfocusedTextColor = inputFieldActiveColor,
        cursorColor = inputFieldActiveColor,
        focusedLeadingIconColor = inputFieldActiveColor,
        unfocusedLeadingIconColor = inputFieldActiveColor,
        focusedTrailingIconColor = inputFieldActiveColor,
        unfocusedTrailingIconColor = inputFieldActiveColor,
        focusedPlaceholderColor = inputFieldInactiveColor,
        unfocusedPlaceholderColor = inputFieldInactiveColor,
    )
    // The 12dp spacing separates the search bar from the inactive panel. While expanded only the
    // bar is composed, so the spacing has no effect then.
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Horizontal padding is zero while expanded, so the open bar spans the full width. While
        // collapsed it is 12dp, which matches the padding of the panel below.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = if (expandedState) SMIDimens.zero else SMIDimens.Padding.dp12,
                    vertical = 0.dp,
                ),

            inputField = {
                SearchInputField(
                    searchQuery = searchQuery,
                    onQueryChanged = onQueryChanged,
                    expanded = expandedState,
                    onExpandedChange = onExpandedChange,
                    colors = inputFieldColors,
                    requester = focusRequester,
                )
            },
            expanded = expandedState,
            onExpandedChange = onExpandedChange,
            colors = searchBarColors,
            shape = SearchBarDefaults.inputFieldShape,
            tonalElevation = SearchBarDefaults.TonalElevation,
            shadowElevation = SearchBarDefaults.ShadowElevation,
            windowInsets = SearchBarDefaults.windowInsets,
            content = {
                SearchContent(
                    searchQuery,
                    recentQueries,
                    onQueryChanged,
                    onRemoveRecentQuery,
                    searchResults,
                    onSelectSearchResult,
                    focusRequester,
                )
            },
        )
        // The inactive content is composed only while the bar is collapsed. Expanding removes it
        // from composition, so any state it remembers internally is discarded and rebuilt after it
        // collapses again.
        if (expandedState.not()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.options.participantClientMenuBackground)
                    .padding(
                        horizontal = SMIDimens.Padding.dp12,
                        vertical = 0.dp,
                    ),
            ) {
                inactiveSearchContent()
            }
        }
    }
}
//endregion

//region CONTENT
@Composable
private fun ColumnScope.SearchContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    searchResults: List<ConversationEntryModel>,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
    requester: FocusRequester,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.branding.options.participantClientMenuBackground),
    ) {
        // Branch order matters. The blank check comes first, so a query such as "  " shows recent
        // searches or the nothing-entered placeholder even when searchResults is not empty.
        when {
            searchQuery.isBlank() -> when {
                recentQueries.isEmpty() -> {
                    NoResultsPlaceholder(
                        title = R.string.smi_nothing_entered_in_search,
                        message = R.string.smi_no_recent_searches,
                    )
                }

                else -> {
                    RecentQueries(
                        list = recentQueries,
                        onQueryChanged = onQueryChanged,
                        onRemoveRecentQuery = onRemoveRecentQuery,
                        requester = requester,
                    )
                }
            }

            // This branch is reached only for a non-blank query. It checks list size, so a list
            // whose entries all lack raw text still counts as non-empty and shows rows that render
            // nothing.
            searchResults.isEmpty() -> {
                NoResultsPlaceholder(
                    title = R.string.smi_no_search_results,
                    message = R.string.smi_no_matching_results,
                )
            }

            else -> {
                SearchResults(
                    list = searchResults,
                    onSelectSearchResult = onSelectSearchResult,
                )
            }
        }
    }
}
//endregion

//region EMPTY
@Composable
private fun NoResultsPlaceholder(
    @StringRes title: Int,
    @StringRes message: Int,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SMIDimens.Padding.dp32,
                    vertical = SMIDimens.Padding.dp16,
                ),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative (null content description). Its tint comes from the
            // branding's empty-icon color passed through tintable.
            val searchIcon = MaterialTheme.icons.noSearch
            val searchIconTint = MaterialTheme.branding.options.messageSearch.emptyIcon
            Icon(
                painter = searchIcon,
                contentDescription = null,
                tint = tintable(searchIconTint, searchIcon),
            )
            Text(
                modifier = Modifier,
                text = stringResource(title),
                color = MaterialTheme.branding.options.messageSearch.emptyHeader,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier,
                text = stringResource(message),
                color = MaterialTheme.branding.options.messageSearch.emptyText,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}
//endregion

//region SEARCH_INPUT_FIELD
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchInputField(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    colors: TextFieldColors,
    requester: FocusRequester,
) {
    // onSearch is a no-op, so pressing the keyboard's search action does nothing extra. Results
    // depend entirely on the caller reacting to onQueryChanged as the text changes.
    SearchBarDefaults.InputField(
        modifier = Modifier
            .focusable()
            .focusRequester(requester),
        query = searchQuery,
        onQueryChange = onQueryChanged,
        onSearch = {},
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        enabled = true,
        placeholder = {
            Text(text = stringResource(R.string.smi_search_placeholder_text))
        },
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        // The clear button is only shown while the search bar is expanded
        trailingIcon = if (expanded) {
            {
                // Clearing sends EMPTY_STRING through the same callback as typing. The caller
                // updates searchQuery, and the content then falls into the blank-query branch.
                IconButton(
                    onClick = { onQueryChanged(String.EMPTY_STRING) },
                ) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        } else {
            null
        },
        colors = colors,
    )
} //endregion

/**
 * Shows a header followed by one row per recent query. Tapping a row's text makes that query the
 * active one and refocuses the input field. The close button reports the row's position, so the
 * caller must remove by index from the same list order it passed in.
 */
@Composable
private fun RecentQueries(
    list: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    requester: FocusRequester,
) {
    LazyColumn(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
    ) {
        item {
            Text(
                text = stringResource(R.string.smi_recent_searches),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Rows are built by count with no key, so each row is identified only by its position.
        // After a removal, every later row shifts up one index and its callback uses the new
        // index.
        items(
            count = list.size,
        ) { index ->
            val query = list[index]
            val recentQueryColor = MaterialTheme.branding.options.messageSearch.historyText
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) lets the query text take the remaining width, which keeps the close
                // button at the row's end.
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        // The selected recent query becomes the active query and focus returns to the input field
                        onQueryChanged(query)
                        requester.requestFocus()
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = recentQueryColor),
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = query,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The index is captured when this row composes. For example, removing row 0 from
                // ["a","b"] recomposes "b" as index 0 before it can be removed again.
                IconButton(
                    onClick = { onRemoveRecentQuery(index) },
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
//endregion

//region SEARCH_MESSAGES
@Composable
private fun SearchResults(
    list: List<ConversationEntryModel>,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
) {
    // The search placeholder string is reused as the accessibility label for the whole results
    // group.
    val header = stringResource(R.string.smi_search_placeholder_text)
    LazyColumn(
        modifier = Modifier
            .padding(SMIDimens.Padding.dp12)
            .semantics {
                isTraversalGroup = true
                liveRegion = LiveRegionMode.Assertive
                contentDescription = header
            },
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp16),
    ) {
        // There is no item key here, so items are matched by position when the result list
        // changes.
        items(list) { res -> SearchResultItem(res, onSelectSearchResult) }
    }
}

/**
 * Draws one result row: the sender's avatar beside the message text rendered as markdown, with a
 * name and timestamp footer underneath. The whole row acts as one button that reports this entry
 * to onSelectSearchResult.
 */
@Composable
private fun SearchResultItem(
    searchEntry: ConversationEntryModel,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
) {
    // Entries without raw text return before anything is emitted, so their slot in the lazy list
    // is empty.
    val message = searchEntry.rawText ?: return

    val participantName = searchEntry.displayName
    val roleType = searchEntry.sender.roleType
    // The whole row is the click target. Role.Button lets accessibility services announce it as
    // actionable.
    Row(
        Modifier
            .fillMaxWidth()
            .semantics { role = Role.Button }
            .clickable { onSelectSearchResult(searchEntry) },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.Bottom,
    ) {
        ParticipantAvatar(
            participantName, roleType,
            foreground = MaterialTheme.branding.options.messageSearch.avatarIconForeground,
            background = MaterialTheme.branding.options.messageSearch.avatarIconBackground,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Provides the default text style for the markdown below, so plain text picks up the
            // result-text color and the bodyMedium size.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.branding.options.messageSearch.resultText,
                ),
            ) {
                // MarkdownContent comes from whatever view components are currently provided. The
                // trailing lambda supplies DefaultMarkdownRoot with a typography built from the
                // search-specific link color.
                LocalViewComponents.current.MarkdownContent(message) {
                    DefaultMarkdownRoot(
                        content = message,
                        typography = defaultMarkdownTypography(
                            MaterialTheme.branding.options.messageSearch.urlText,
                        ),
                    )
                }
            }
            // The footer repeats the sender name and shows the entry's timestamp in the
            // result-timestamp color.
            InboundFooter(
                name = participantName,
                timestamp = searchEntry.timestamp,
                color = MaterialTheme.branding.options.messageSearch.resultTimestamp,
            )
        }
    }
}
//endregion
