package com.salesforce.android.smi.ui.internal.screens.prechat

import kotlinx.coroutines.flow.StateFlow

internal interface PreChatRouteShared {
    val conversation: StateFlow<*>
    /**
     * Typed as star projections, so callers can observe changes but must cast any value they read.
     */
    val remoteConfiguration: StateFlow<*>

    fun updatePreChatSubmissionStatus(status: PreChatSubmissionStatus)

    /**
     * Only two states: a form is either unsubmitted or submitted.
     */
    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted,
    }
}
