// Stand-in for the messaging SDK's participant model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

interface Participant {
    val subject: String
    val isLocal: Boolean
    val app: String?
    val roleType: ParticipantRoleType
    val context: String?
    val displayName: String
    val clientMenu: ParticipantClientMenu?
}

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean,
    override val app: String? = null,
    override val roleType: ParticipantRoleType,
    override val context: String? = null,
    override val displayName: String = "",
    override val clientMenu: ParticipantClientMenu? = null,
) : Participant

enum class ParticipantRoleType {
    EndUser, Agent, Chatbot, System, Router, Supervisor, Unknown;

    companion object {
        fun enumValueOf(name: String): ParticipantRoleType = entries.firstOrNull { it.name == name } ?: Unknown
    }
}
