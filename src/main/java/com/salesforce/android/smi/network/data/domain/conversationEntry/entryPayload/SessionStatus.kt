package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonClass

/**
 * The different states of a [Conversation].
 */
@JsonClass(generateAdapter = false)
enum class SessionStatus {
    /**
     * [Conversation] is live and can send and receive messages.
     */
    Active,

    /**
     * [Conversation] has terminated and cannot send messages.
     */
    Ended,

    /**
     * A new [Conversation] with one end-user participant. To avoid needing to wait for this status,
     * the client should just put the loading state for a [Conversation] and change the status after
     * this status.
     */
    Waiting,

    /**
     * New instance of conversation [Conversation] with no participants.
     */
    New,

    /**
     * [Conversation] requires user consent before it can become live. Live conversations with data
     * available to agents must display to end users that they have consented by using the
     * ParticipantChangedEntry with ParticipantRole AUT.
     */
    Consent,

    /**
     * Default value. A [Conversation] that is not started or timed out waiting to start.
     */
    Inactive,

    /**
     * SessionStatusError on a Conversation. Timeouts can cause Dead session.
     */
    Error,

    /**
     * Conversation was in a Consent status before user confirmed or denied.
     */
    Paused
}
