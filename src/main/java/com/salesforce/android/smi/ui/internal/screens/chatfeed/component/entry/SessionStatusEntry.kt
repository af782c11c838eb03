/*
 * Shows a date break with an "ended" label when a session has ended, and renders nothing for other
 * session statuses.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import com.salesforce.android.smi.ui.R

@Composable
internal fun SessionStatusEntry(
    timestamp: Long,
    sessionStatus: SessionStatus,
) {
    // Statuses other than Ended fall through to an empty branch.
    when (sessionStatus) {
        SessionStatus.Ended -> DateBreakEntry(
            timestamp,
            false,
            R.string.smi_session_status_changed_ended,
        )

        else -> {}
    }
}
