/*
 * Lists session context kinds used to tag SessionContext subclasses.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class SessionContextType {
    SessionContextSet,
}
