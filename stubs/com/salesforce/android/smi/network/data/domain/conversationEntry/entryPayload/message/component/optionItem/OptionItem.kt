// Stand-in for the messaging SDK's option items (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class OptionItem {
    abstract val optionId: String
    abstract val entryId: String

    sealed class TypedOptionItem : OptionItem() {
        data class TitleOptionItem(
            override val optionId: String,
            override val entryId: String,
            val optionNameItem: TitleItem,
            val optionValue: TitleItem? = null,
        ) : TypedOptionItem() {
            val titleItem: TitleItem
                get() = optionNameItem
        }

        data class ExperienceTypeOptionItem(
            override val optionId: String,
            override val entryId: String,
            val value: Map<String, Any?>,
        ) : TypedOptionItem()

        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            override val entryId: String,
            val title: String,
        ) : TypedOptionItem()
    }

    data class SelectionsOptionItem(
        override val optionId: String,
        override val entryId: String = "",
        val value: String? = null,
    ) : OptionItem() {
        val title: String?
            get() = value
    }
}

typealias ClientMenuOptionItem = OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem
