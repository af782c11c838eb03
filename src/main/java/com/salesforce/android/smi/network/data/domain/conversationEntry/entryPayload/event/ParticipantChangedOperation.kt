/*
 * Lists the participant change operations, add and remove, each with its JSON name, plus Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event

import com.squareup.moshi.Json

enum class ParticipantChangedOperation(val value: String) {
    @Json(name = "add") Add("add"),
    @Json(name = "remove") Remove("remove"),
    Unknown("unknown")
}
