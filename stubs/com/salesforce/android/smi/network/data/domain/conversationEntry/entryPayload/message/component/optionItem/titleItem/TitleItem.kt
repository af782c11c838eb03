// Stand-in for the messaging SDK's title items (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(override val title: String) : TitleItem()

    data class TitleLinkItem(override val title: String) : TitleItem()

    data class TitleImageItem(
        override val title: String,
        val subTitle: String? = null,
        val imageId: String? = null,
    ) : TitleItem()

    data class TitleItemWithInteractions(
        val titleItem: TitleImageItem,
        val actions: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    ) {
        val interactionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>
            get() = actions
    }
}
