/*
 * Shows quick reply buttons for a message. QuickRepliesEntry decides visibility and keeps only
 * title options. QuickRepliesFlowRow lays them out, wrapping across rows, and QuickReplyButton
 * draws each one. A tap sends the chosen OptionItem back through onSelection. The buttons appear
 * without animation and fade out once a message is passed in.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Visibility follows only the message argument: null shows the buttons and any non-null Message
 * fades them out. Nothing here hides them on tap.
 */
@Composable
fun QuickRepliesEntry(
    optionItems: List<OptionItem>,
    message: Message?,
    onSelection: (optionItem: OptionItem) -> Unit,
) {
    // Quick replies are only shown while no message follows them
    AnimatedVisibility(
        visible = message == null,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        // The filter drops every option that is not a TitleOptionItem, so three options with one
        // of another type render two buttons. This filter is what keeps the cast in
        // QuickRepliesFlowRow from failing.
        QuickRepliesFlowRow(
            optionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            onSelection = onSelection,
        )
    }
}

/**
 * Callers that pass optionItems directly must send only TitleOptionItem entries, because the
 * unchecked cast on each item throws ClassCastException for any other type.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuickRepliesFlowRow(
    optionItems: List<OptionItem>,
    onSelection: (optionItem: OptionItem) -> Unit,
) {
    // Buttons run from the start edge and wrap onto new rows, with Padding.dp8 spacing both across
    // and down, and the same vertical padding around the full-width row.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Top),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8),
    ) {
        optionItems.forEach { optionItem: OptionItem ->
            optionItem as OptionItem.TypedOptionItem.TitleOptionItem

            // remember, keyed on onSelection and optionItem, keeps one click lambda per item
            // across recompositions and builds a new one only when either key changes.
            QuickReplyButton(
                text = optionItem.titleItem.title,
                onClick = remember(onSelection, optionItem) {
                    { onSelection.invoke(optionItem) }
                },
            )
        }
    }
}

@Composable
private fun QuickReplyButton(
    text: String,
    onClick: () -> Unit,
) {
    MaterialTheme.apply {
        // The disabled container reuses the enabled received bubble background, so a disabled
        // button differs only in its text color.
        TextButton(
            onClick = onClick,
            shape = RoundedCornerShape(SMIDimens.Radius.dp16),
            colors = ButtonDefaults.buttonColors(
                contentColor = branding.common.buttonText,
                containerColor = branding.chatFeed.receivedBubbleBackground,
                disabledContentColor = branding.common.buttonDisabledText,
                disabledContainerColor = branding.chatFeed.receivedBubbleBackground,
            ),
            border = BorderStroke(
                width = SMIDimens.Stroke.dp1,
                color = branding.chatFeed.receivedBubbleBorder,
            ),
            contentPadding = PaddingValues(
                all = SMIDimens.Padding.dp16,
            ),
        ) {
            // The text takes bodyMedium styling, while its color comes from the button's
            // contentColor.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
