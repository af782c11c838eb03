/*
 * Holds how many open and closed conversations a query found, plus the conversations it returned.
 */
package com.salesforce.android.smi.remote.internal.dto.response

internal class ConversationsQueryResponse(
        val numOpenConversationsFound: Int,
        val numClosedConversationsFound: Int,
        val conversations: List<InternalCoreConversation>
)
