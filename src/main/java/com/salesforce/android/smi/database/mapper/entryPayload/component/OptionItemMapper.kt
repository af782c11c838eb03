/*
 * Converts option items between the network domain models and the Room rows stored for a
 * conversation entry. On write, each item becomes a DatabaseOptionItem whose sortId is its list
 * position and whose parentEntryId ties it to its entry. On read, rows are sorted by that sortId
 * and rebuilt as client menu items or selection items. Carousel data is read back into title
 * items, and each item's sorted interactions become its actions. The sortId written here is the
 * only thing the readers use to restore the original order.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.mapper.mapList
import com.salesforce.android.smi.database.mapper.mapListIndexed
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

internal fun mapChoicesToDatabaseOptionItemsList(
    parentEntryId: String,
    input: List<OptionItem>,
    formatType: MessageFormat.FormatType
): List<DatabaseOptionItem> {
    // The position in the input list becomes sortId, so items [A, B, C] are stored with sortIds 0,
    // 1 and 2.
    return mapListIndexed(input) { item, index ->
        mapToDatabaseOptionItem(
            input = item,
            index = index,
            formatType = formatType,
            parentEntryId = parentEntryId
        )
    }
}

private fun mapToDatabaseOptionItem(
    parentEntryId: String,
    input: OptionItem,
    index: Int,
    formatType: MessageFormat.FormatType
): DatabaseOptionItem {
    // Only title options and client menu options supply a title; any other subtype stores a null
    // title. For a title option, optionValue falls back to its title when it has no value of its
    // own, so a row's optionValue is set whenever its title is. An experience type value is
    // wrapped in a one-element list; the carousel reader takes it back out with firstOrNull.
    return DatabaseOptionItem(
        optionId = input.optionId,
        title = (input as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
            ?: (input as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title,
        type = formatType,
        sortId = index,
        optionValue = (input as? OptionItem.TypedOptionItem.TitleOptionItem)?.optionValue?.title ?: (input as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
            ?: (input as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title,
        experienceTypeValue = (input as? OptionItem.TypedOptionItem.ExperienceTypeOptionItem)?.value?.let { listOf(it) },
        parentEntryId = parentEntryId,
    )
}

internal fun mapDatabaseToClientMenuOptionItemsList(parentEntryId: String, input: List<DatabaseOptionItem>): List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem> {
    // Sorting by sortId restores the written order whatever order the rows were loaded in.
    return mapList(input.sortedBy { it.sortId }) {
        mapToClientMenuOptionItem(
            input = it,
            parentEntryId = parentEntryId
        )
    }
}

private fun mapToClientMenuOptionItem(input: DatabaseOptionItem, parentEntryId: String): OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem {
    // A row with a null title yields an empty-string title, because this item's title cannot be
    // null.
    return OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
        optionId = input.optionId,
        entryId = parentEntryId,
        title = input.title ?: ""
    )
}

internal fun mapDatabaseToSelectionsOptionItemsList(parentEntryId: String, input: List<DatabaseOptionItem>): List<OptionItem.SelectionsOptionItem> {
    // Rows are sorted by sortId, so rows with sortIds 2, 0 and 1 come back in the order 0, 1, 2.
    return mapList(input.sortedBy { it.sortId }) {
        mapToSelectionsOptionItem(
            input = it,
            parentEntryId = parentEntryId
        )
    }
}

private fun mapToSelectionsOptionItem(input: DatabaseOptionItem, parentEntryId: String): OptionItem.SelectionsOptionItem {
    // The stored optionValue is preferred and the title is used only when optionValue is null. The
    // result is null when both are null.
    return OptionItem.SelectionsOptionItem(
        optionId = input.optionId,
        entryId = parentEntryId,
        value = input.optionValue ?: input.title
    )
}

internal fun mapToCarouselFormat(parentEntryId: String, input: DatabaseCarouselWithRelated?): ChoicesFormat.CarouselFormat {
    // A null input, or a null list or attachment list inside it, gives an empty carousel rather
    // than failing.
    return ChoicesFormat.CarouselFormat(
        mapToCarouselOptionItemsList(parentEntryId, input?.carouselItems ?: emptyList()),
        input?.attachments?.map { attachment ->
            mapToCarouselImage(attachment)
        } ?: emptyList()
    )
}

private fun mapToCarouselOptionItemsList(parentEntryId: String, input: List<DatabaseItemWithInteractionsWithRelated>): List<TitleItem.TitleItemWithInteractions> {
    return mapList(input) {
        // Each carousel item's image, title and subtitle are copied into one image title item. Its
        // interaction rows are sorted by sortId to become the item's actions.
        TitleItem.TitleItemWithInteractions(
            titleItem = TitleItem.TitleImageItem(
                imageId = it.itemWithInteractions.imageId,
                title = it.itemWithInteractions.title,
                subTitle = it.itemWithInteractions.subTitle
            ),
            actions = mapList(it.interactionItems.sortedBy { it.sortId }) {
                // Carousel actions hold title options only; an experience type option fails the
                // safe cast below and is left out rather than throwing.
                (if (it.type == ChoicesFormat.ChoicesFormatType.ExperienceType) {
                    OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                        optionId = it.optionId,
                        entryId = parentEntryId,
                        value = it.experienceTypeValue?.firstOrNull() ?: emptyMap()
                    )
                } else {
                    // The name falls back to an empty string. The value tries optionValue, then
                    // title, and then an empty string, so a row with only a title "Yes" gets "Yes"
                    // for both.
                    OptionItem.TypedOptionItem.TitleOptionItem(
                        optionId = it.optionId,
                        entryId = parentEntryId,
                        optionNameItem = TitleItem.DefaultTitleItem(
                            title = it.title ?: ""
                        ),
                        optionValue = TitleItem.DefaultTitleItem(
                            title = it.optionValue ?: it.title ?: ""
                        ),
                    )
                }) as? OptionItem.TypedOptionItem.TitleOptionItem
            }.filterNotNull()
        )
    }
}
