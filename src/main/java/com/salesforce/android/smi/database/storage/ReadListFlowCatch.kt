package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only flows of successful entry lists use this; the thrown message and cause are kept in the
 * wrapped exception.
 */
internal fun FlowCollector<Result.Success<List<ConversationEntry>>>.readListFlowCatch(e: Throwable) {
    // The error result is built but not emitted, so the flow just completes.
    Result.Error(Exception(e.message, e))
}
