package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Type of routing performed on a Conversation.
 */
enum class RoutingType(val value: String) {
    /**
     * Initial routing to a service channel.
     */
    Initial("Initial"),

    /**
     * Conversation whose participants are given by an agent.
     */
    Transfer("Transfer"),

    /**
     * Conversation whose participants a juggled between multiple routing destintations.
     */
    Conference("Conference"),

    /**
     * Unspecified type
     */
    Unknown("Unknown")
}
