/*
 * Logs an analytics event when a live chat session ends, using the end reason as the label, and
 * ignores every other session state change.
 */
package com.obdario.ui.contact.livechat

import com.obdario.GA
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState

class ChatSessionStateListener : SessionStateListener {
    override fun onSessionStateChange(state: ChatSessionState?) {
        // State changes are not tracked
    }

    override fun onSessionEnded(reason: ChatEndReason?) {
        // A null reason is still logged, with the label "unknown reason" in place of a name.
        val label = reason?.name ?: "unknown reason"
        GA.analyticsEvent(
            "LiveChat",
            "chat ended",
            label
        )
    }
}
