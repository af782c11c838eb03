/*
 * Enumerates citation detail kinds; inline metadata is the only declared kind.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

enum class CitedDetailsType {
    InlineMetadata,
}
