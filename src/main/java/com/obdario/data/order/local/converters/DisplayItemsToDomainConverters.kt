/*
 * Rebuilds domain display items from stored rows. Each display item's services are split by the
 * field they belong to, and each service's additional sections are regrown into a tree from a flat
 * list of nodes linked by parent node ids, with roots under parent id 0. Every level is sorted by
 * its stored index, and optional info boxes with their external links are mapped field by field.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.common.model.ExternalLink
import com.obdario.data.common.model.InfoBox
import com.obdario.data.order.local.entity.AdditionalSectionItemType
import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemEntityWithAllRelations
import com.obdario.data.order.local.entity.DisplayItemFieldName
import com.obdario.data.order.local.entity.DisplayItemServiceEntityWithAllRelations
import com.obdario.data.order.local.entity.ExternalLinkEntity
import com.obdario.data.order.local.entity.InfoBoxEntity
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.data.order.model.shared.DisplayItemAdditionalSection
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionContent
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionItem
import com.obdario.data.order.model.shared.DisplayItemService

/**
 * Converter for a list of Display items from database item to a domain object.
 */
class DisplayItemsToDomainConverters {
    fun toDomainModel(items: List<DisplayItemEntityWithAllRelations>): List<DisplayItem> {
        return items.sortedBy { it.displayItem.index }.map {
            DisplayItem(
                segmentId = SegmentId(it.displayItem.segmentId),
                passengerId = PassengerId(it.displayItem.passengerId),
                allowances = toDomainModel(it.services, DisplayItemFieldName.ALLOWANCES),
                meals = toDomainModel(it.services, DisplayItemFieldName.MEALS).firstOrNull(),
                lightTicketInfoBox = toDomainModel(it.displayItem.lightTicketInfoBox),
            )
        }
    }

    fun toDomainModel(
        items: List<DisplayItemServiceEntityWithAllRelations>,
        displayItemFieldName: DisplayItemFieldName
    ): List<DisplayItemService> {
        // Services for one field are picked out of the shared list, so calls with ALLOWANCES and
        // with MEALS split the same rows into two groups.
        return items.filter {
            it.service.parentField == displayItemFieldName
        }.sortedBy { it.service.index }.map {
            DisplayItemService(
                type = it.service.type,
                title = it.service.title,
                values = it.service.values,
                additionalSections = toDomainModel(it.additionalSections, 0) // Start from roots
            )
        }
    }

    /**
     * Recursive: each call keeps the nodes whose parentNodeId matches, and each SECTION recurses
     * with its own nodeId to collect its children; for example, a section with nodeId 3 gathers
     * the nodes with parentNodeId 3. Nodes whose parent chain does not lead back to 0 are never
     * reached.
     */
    private fun toDomainModel(
        items: List<DisplayItemAdditionalSectionEntity>,
        parentNodeId: Int,
    ): List<DisplayItemAdditionalSectionItem> = items.filter {
        it.parentNodeId == parentNodeId
    }.sortedBy { it.index }.map { item ->
        when (item.itemType) {
            AdditionalSectionItemType.SECTION -> DisplayItemAdditionalSection(
                ordinal = item.ordinal,
                title = item.title ?: "",
                icon = item.icon,
                content = toDomainModel(items, item.nodeId), // Children
            )

            AdditionalSectionItemType.CONTENT -> DisplayItemAdditionalSectionContent(
                ordinal = item.ordinal,
                listType = item.listType,
                title = item.title,
                text = item.text ?: emptyList(),
                href = item.href,
                icon = item.icon,
            )
        }
    }

    /**
     * A null info box maps to null, and a null link inside an info box stays null.
     */
    private fun toDomainModel(item: InfoBoxEntity?): InfoBox? {
        return item?.let {
            InfoBox(
                description = it.description,
                externalLink = it.externalLink?.let { link ->
                    toDomainModel(link)
                },
                icon = it.icon,
                title = it.title
            )
        }
    }

    fun toDomainModel(item: ExternalLinkEntity): ExternalLink {
        return ExternalLink(
            text = item.text,
            url = item.href,
            iconUrl = item.icon,
        )
    }
}
