package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

/**
 * The taxonomic category that the Attachment came with.
 */
enum class AttachmentType {

    Image,

    Video,

    Audio,

    Text,

    Other,

    Pdf,

    Unknown;

    companion object {
        // Matches value against the lower-cased entry names, falling back to default when none matches.
        fun enumValueOfOrDefault(value: String?, default: AttachmentType = Other): AttachmentType {
            // Only value is not lower-cased: "pdf" gives Pdf, but "PDF" or null gives the default.
            return AttachmentType.values().firstOrNull { it.name.lowercase() == value } ?: default
        }
    }
}
