package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Kept to support backwards compatibility
 */
@Deprecated("", replaceWith = ReplaceWith("NetworkError.CustomException"))
typealias CustomException = NetworkError.CustomException
