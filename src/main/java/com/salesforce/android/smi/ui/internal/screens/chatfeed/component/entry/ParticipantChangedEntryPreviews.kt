/*
 * Previews ParticipantChangedEntry for an Add operation with two roles, Chatbot and Agent. Each
 * preview is stamped with the current time from Date() in epoch milliseconds, so the time shown
 * differs between renders.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import java.util.Date

@Preview(showBackground = true)
@Composable
private fun participantChangedEntryChatbotPreview() {
    ParticipantChangedEntry(messageTimestamp = Date().time, name = "John Doe", roleType = ParticipantRoleType.Chatbot, operation = ParticipantChangedOperation.Add)
}

@Preview(showBackground = true)
@Composable
private fun participantChangedEntryAgentPreview() {
    // Differs from the Chatbot preview only in role and in the shorter name.
    ParticipantChangedEntry(messageTimestamp = Date().time, name = "John", roleType = ParticipantRoleType.Agent, operation = ParticipantChangedOperation.Add)
}
