/*
 * Holds an error code and its list of messages, read and written through a Moshi-generated
 * adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDetails(
    val errorCode: String,
    val errorMessages: List<String>
)
