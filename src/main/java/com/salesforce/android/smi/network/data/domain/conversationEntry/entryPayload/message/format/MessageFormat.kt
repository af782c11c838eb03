/*
 * Declares a sealed format contract that exposes a FormatType, whose values carry a scopedName,
 * plus a helper interface for looking up enum values by name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

public sealed interface MessageFormat {
    public val formatType: FormatType

    public sealed interface FormatType {
        public interface EnumValueTypeHelper<T> {
            public fun enumValueOfOrNull(name: String): T?
        }
        public val scopedName: String
    }
}
