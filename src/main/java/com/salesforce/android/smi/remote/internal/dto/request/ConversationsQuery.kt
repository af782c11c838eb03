/*
 * Bundles the numbers of open and closed conversations found with a list of conversations.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.salesforce.android.smi.remote.internal.dto.response.InternalCoreConversation

internal class ConversationsQuery(
    val numOpenConversationsFound: Int,
    val numClosedConversationsFound: Int,
    val conversations: List<InternalCoreConversation>
)
