/*
 * Renders a participant join or leave event in the chat feed. The avatar and text row is wrapped
 * in DateBreakEntry with the message timestamp. The avatar is drawn from the name and role, and
 * the wording is picked from the operation.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun ParticipantChangedEntry(
    messageTimestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation,
) {
    DateBreakEntry(messageTimestamp, false) {
        // Children are centered vertically so the small avatar lines up with the single line of
        // text, with a Padding.dp8 gap between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        ) {
            ParticipantAvatar(
                name = name,
                roleType = roleType,
                size = SMIDimens.Icon.dp20,
            )

            // Any operation other than Add is shown as the participant leaving
            val content = when (operation) {
                // Both strings take the name as their format argument. Add fills the joined
                // string, and every other operation value falls to the left string.
                ParticipantChangedOperation.Add -> stringResource(R.string.smi_participant_changed_joined, name)
                else -> stringResource(R.string.smi_participant_changed_left, name)
            }
            // The apply receiver is what lets the bare typography below resolve to
            // MaterialTheme.typography.
            MaterialTheme.apply {
                // copy(alpha = 1f) draws the text at full opacity, even when the branding
                // separator color is translucent.
                Text(
                    text = content,
                    color = branding.chatFeed.chatSeparator.copy(alpha = 1f),
                    style = typography.bodySmall,
                )
            }
        }
    }
}
