package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

/**
 * Interface which abstracts supported Mime types for files
 */
interface FileMimeType {
    val value: String

    /**
     * Looks up a value by its string form, or returns null when none matches
     */
    fun interface EnumValueTypeHelper<T> {
        /**
         * Returns null instead of throwing when value matches no member, so callers can fall back
         * on unknown MIME strings.
         */
        fun enumValueOfOrNull(value: String): T?
    }
}
