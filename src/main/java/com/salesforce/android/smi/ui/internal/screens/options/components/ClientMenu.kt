/*
 * Renders the participant's client menu as a branded card with one tappable row per option item,
 * and each row forwards its item to a selection callback. The card carries accessibility
 * semantics, so screen readers announce it as a titled pane and move through its rows as one
 * group.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Clicking a row passes that row's item to onSelectMenuItem, and an empty menuItems list renders
 * the card with no rows. The last row hides its divider because index + 1 equals the list size
 * only there; with three items, only index 2 drops it.
 */
@Composable
fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val menuAccessibilityLabel = stringResource(R.string.smi_participant_client_menu_title_accessibility)
    CardMenu(
        modifier = modifier.semantics {
            paneTitle = menuAccessibilityLabel
            // Groups the menu so accessibility traversal finishes its rows before moving on to
            // other content.
            isTraversalGroup = true
            contentDescription = menuAccessibilityLabel
        },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.branding.options.participantClientMenuItemBackground
        ),
        content = {
            menuItems.forEachIndexed { index, item ->
                CardMenuItem(
                    text = item.title,
                    onClick = { onSelectMenuItem(item) },
                    hideDivider = index + 1 == menuItems.size,
                    textAlign = TextAlign.Start,
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.branding.options.participantClientMenuItemBackground,
                        contentColor = MaterialTheme.branding.options.participantClientMenuItemText
                    ),
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    pressedColor = MaterialTheme.branding.options.participantClientMenuItemFocusBackground
                )
            }
        }
    )
}
