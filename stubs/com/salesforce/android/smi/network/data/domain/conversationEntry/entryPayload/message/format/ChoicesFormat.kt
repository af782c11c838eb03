// Stand-in for the messaging SDK's choices formats (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface ChoicesFormat : MessageFormat {
    enum class ChoicesFormatType(override val scopedName: String) : MessageFormat.FormatType {
        QuickReplies("QuickReplies"), Buttons("Buttons"), Carousel("Carousel"), ExperienceType("ChoicesExperienceType");

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesFormatType> {
            override fun enumValueOfOrNull(name: String): ChoicesFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    override val formatType: ChoicesFormatType

    data class QuickRepliesFormat(val optionItems: List<OptionItem.TypedOptionItem>, val text: String) : ChoicesFormat {
        override val formatType = ChoicesFormatType.QuickReplies
    }

    data class DisplayableOptionsFormat(val optionItems: List<OptionItem.TypedOptionItem>, val text: String) : ChoicesFormat {
        override val formatType = ChoicesFormatType.Buttons
    }

    data class CarouselFormat(
        val items: List<TitleItem.TitleItemWithInteractions>,
        val images: List<FileAsset.ImageAsset.CarouselImage>,
    ) : ChoicesFormat {
        override val formatType = ChoicesFormatType.Carousel

        /** The image that a carousel item names by its image id. */
        fun findImageByInteractionItem(item: TitleItem.TitleItemWithInteractions): FileAsset.ImageAsset.CarouselImage? =
            images.firstOrNull { it.id == item.titleItem.imageId }
    }

    data class ExperienceTypeFormat(
        val message: String?,
        val targetType: String,
        val targetProperty: String?,
        val sourceType: String?,
        val optionType: String,
        val optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>,
    ) : ChoicesFormat {
        override val formatType = ChoicesFormatType.ExperienceType
    }
}
