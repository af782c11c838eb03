/*
 * Renders a received list-picker chat entry as a bubble that holds a title heading followed by one
 * full-width button per titled option. ListPickerEntry wraps the content in a non-local
 * MessageBubble and narrows its inputs before passing them to ListPickerColumn. ListPickerColumn
 * uses the optional response message for two things: disabling the buttons once a response exists,
 * and highlighting the chosen option. ListItemText draws the centered text of both the title and
 * each option row over a given background colour.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun ListPickerEntry(
    entryId: String,
    title: String,
    optionItems: List<OptionItem>,
    message: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        contentPadding = PaddingValues(SMIDimens.zero),
    ) {
        // Option items of any other kind are dropped here, and a message of any other type becomes
        // null, which leaves the buttons enabled.
        ListPickerColumn(
            title = title,
            optionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            message = message as? Message.ChoicesResponseMessage,
            onSelection = onSelection
        )
    }
}

@Composable
private fun ListPickerColumn(
    title: String,
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    message: Message.ChoicesResponseMessage?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // This is null when there is no message or its content is not the selections format, so no row
    // is highlighted in those cases.
    val selectedOptions = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItemText(
            text = title,
            background = MaterialTheme.branding.chatFeed.listPickerTitleBackground,
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
            color = MaterialTheme.branding.chatFeed.receivedBubbleText
        )
        // Only the first selected option is compared, so with selections B then C only the B row
        // is marked as selected.
        optionItems.forEachIndexed { _, item ->
            val isItemSelected = selectedOptions?.firstOrNull()?.optionId == item.optionId
            // The disabled colours only show after a response exists. The selected row then gets
            // the selected-disabled background, while the other rows keep the normal button
            // background.
            val disabledContainer = if (isItemSelected) {
                MaterialTheme.branding.common.buttonDisabledSelectedBackground
            } else {
                MaterialTheme.branding.common.buttonBackground
            }
            val disabledText = if (isItemSelected) {
                MaterialTheme.branding.common.buttonDisabledSelectedText
            } else {
                MaterialTheme.branding.common.buttonDisabledText
            }
            // With no message, no row is selected, so the painted row background equals this
            // enabled container colour.
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.branding.common.buttonBackground,
                contentColor = MaterialTheme.branding.common.buttonText,
                disabledContainerColor = disabledContainer,
                disabledContentColor = disabledText
            )
            // A divider comes before each option, separating it from the title or from the
            // previous row.
            HorizontalDivider(
                thickness = SMIDimens.Stroke.dp1,
                color = MaterialTheme.branding.chatFeed.receivedBubbleBorder
            )
            // Buttons stay enabled only while message is null, so once any response message is
            // attached no option can be tapped again; a tap hands the item to onSelection.
            TextButton(
                onClick = { onSelection(item) },
                enabled = message == null,
                shape = RoundedCornerShape(SMIDimens.zero),
                colors = buttonColors,
                contentPadding = PaddingValues(SMIDimens.zero)
            ) {
                // The background is painted on the text itself, so the row shows the selection
                // colour whatever container colour the button uses.
                ListItemText(
                    text = item.titleItem.title,
                    background = disabledContainer,
                )
            }
        }
    }
}

/**
 * The caller's modifier is applied first, so the title's heading semantics sit outside the
 * background and sizing modifiers.
 */
@Composable
private fun ListItemText(
    text: String,
    background: Color,
    modifier: Modifier = Modifier,
    color: Color = LocalTextStyle.current.color
) {
    // minimumInteractiveComponentSize keeps each row at least the Material minimum touch-target
    // size before the 12 dp inner padding is added.
    Text(
        text = text,
        modifier = modifier
            .background(background)
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .padding(SMIDimens.Padding.dp12),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
