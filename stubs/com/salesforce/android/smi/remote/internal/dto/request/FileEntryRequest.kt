// Stand-in for the messaging SDK's file entry request (SDK not served by any registry); shape follows FileEntryRequestJsonAdapter.
package com.salesforce.android.smi.remote.internal.dto.request

data class FileEntryRequest(
    val id: String,
    val fileId: String,
    val channelAddressIdentifier: String? = null,
    val message: String? = null,
    val inReplyToMessageId: String? = null,
    val routingAttributes: Map<String, Any>? = null,
    val language: String? = null,
    val isNewMessagingSession: Boolean? = null,
)
