/*
 * Gives pre-chat screens shared state: the conversation and remote configuration, each as a
 * StateFlow of Result, plus a way to report the submission status.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.StateFlow

internal interface PreChatRouteShared {
    val conversation: StateFlow<Result<Conversation>>
    val remoteConfiguration: StateFlow<Result<RemoteConfiguration>>

    fun updatePreChatSubmissionStatus(status: PreChatSubmissionStatus)

    /**
     * Only two states exist, so submission is tracked as a yes-or-no flag.
     */
    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted,
    }
}
