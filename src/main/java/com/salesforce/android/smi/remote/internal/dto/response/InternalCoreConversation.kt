/*
 * Models a conversation as it arrives in a query response and maps it to the CoreConversation
 * domain type. The mapping adds the developer name supplied by the caller and turns timestamps
 * that are not positive into null.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.Json
import java.util.Date
import java.util.UUID

internal data class InternalCoreConversation(
        @Json(name = "conversationId") val identifier: UUID,
        val participants: List<CoreParticipant>,
        val startTimestamp: Long? = Date().time,
        val endTimestamp: Long? = null
) {

    /**
     * Turns null, 0 and negative values into null and keeps positive ones, so 0 becomes null while
     * 5 stays 5.
     */
    private fun Long?.getGreaterThanZeroOrNull(): Long? = if (this != null && this > 0) this else null

    internal fun toCoreConversation(developerName: String): CoreConversation {
        return CoreConversation(
                identifier,
                developerName,
                participants,
                startTimestamp.getGreaterThanZeroOrNull(),
                endTimestamp.getGreaterThanZeroOrNull()
        )
    }
}
