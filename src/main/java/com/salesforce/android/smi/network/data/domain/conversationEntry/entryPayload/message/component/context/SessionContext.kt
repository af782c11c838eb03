/*
 * Sealed session contexts, where each subclass passes its fixed contextType up. SessionContextSet
 * carries a list of named context variables.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

public sealed class SessionContext(
    public val contextType: SessionContextType,
) {
    @JsonClass(generateAdapter = true)
    public class SessionContextSet(
        public val contextVariables: List<NamedValue>,
    ) : SessionContext(SessionContextType.SessionContextSet)
}
