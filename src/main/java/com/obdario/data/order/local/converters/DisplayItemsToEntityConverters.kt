/*
 * Flattens domain display items into rows for storage. Display items, their services and every
 * additional-section node are collected into separate lists and returned together. Because these
 * rows have no link fields to their owners, an identity map records each service row's display
 * item row and each section row's service row. Section trees are stored as flat nodes with
 * generated ids that point at their parent's id, the shape the domain converter regrows.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.common.model.ExternalLink
import com.obdario.data.common.model.InfoBox
import com.obdario.data.order.local.entity.AdditionalSectionItemType
import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemEntity
import com.obdario.data.order.local.entity.DisplayItemFieldName
import com.obdario.data.order.local.entity.DisplayItemServiceEntity
import com.obdario.data.order.local.entity.ExternalLinkEntity
import com.obdario.data.order.local.entity.InfoBoxEntity
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.data.order.model.shared.DisplayItemAdditionalSection
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionContent
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionItem
import com.obdario.data.order.model.shared.DisplayItemEntityResult
import com.obdario.data.order.model.shared.DisplayItemService
import com.obdario.domain.order.model.OrderId
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicInteger

class DisplayItemsToEntityConverters {

    internal fun toEntity(
        items: List<DisplayItem>?,
        orderId: OrderId,
    ): DisplayItemEntityResult {
        val services = mutableListOf<DisplayItemServiceEntity>()
        val additionalSections = mutableListOf<DisplayItemAdditionalSectionEntity>()
        // Keyed by object identity rather than equals, so two rows that compare equal remain
        // separate entries, each mapped to its own parent.
        val parents = IdentityHashMap<Any, Any>()

        // Null items give an empty result. The shared lists are filled as a side effect while each
        // display item is mapped, and each display item's index is its list position.
        val displayItems = items?.mapIndexed { index, item ->
            val displayItem = DisplayItemEntity(
                orderId = orderId.value,
                index = index,
                segmentId = item.segmentId.segmentId,
                passengerId = item.passengerId.passengerId,
                lightTicketInfoBox = item.lightTicketInfoBox?.toEntity()
            )

            services.addAll(
                toEntity(
                    item.allowances,
                    displayItem,
                    additionalSections,
                    parents,
                    DisplayItemFieldName.ALLOWANCES
                )
            )
            // A single meals service is wrapped in a one-element list, so it is stored with index
            // 0 under MEALS, and null meals adds nothing.
            services.addAll(
                item.meals?.let {
                    toEntity(
                        listOf(it),
                        displayItem,
                        additionalSections,
                        parents,
                        DisplayItemFieldName.MEALS
                    )
                }.orEmpty()
            )

            displayItem
        } ?: emptyList()

        return DisplayItemEntityResult(
            displayItems = displayItems,
            services = services,
            additionalSections = additionalSections,
            parents = parents,
        )
    }

    private fun toEntity(
        items: List<DisplayItemService>,
        parent: DisplayItemEntity,
        additionalSections: MutableList<DisplayItemAdditionalSectionEntity>,
        parents: IdentityHashMap<Any, Any>,
        parentField: DisplayItemFieldName,
    ): List<DisplayItemServiceEntity> {
        // Each service gets a fresh node-id counter, so node ids are unique only within one
        // service's tree. Ids start at 1, which leaves 0 free to mean the root parent.
        return items.mapIndexed { index, service ->
            DisplayItemServiceEntity(
                index = index,
                parentField = parentField,
                type = service.type,
                title = service.title,
                values = service.values,
            ).also {
                parents[it] = parent

                // Nodes
                toEntity(
                    service.additionalSections,
                    additionalSections,
                    it,
                    parents,
                    0, // Start from roots
                    AtomicInteger(),
                )
            }
        }
    }

    /**
     * Depth-first walk: ids come from the shared counter as each item is visited, so a section
     * gets its id before its children; for example, section A gets 1, its two content items get 2
     * and 3, and A's next sibling gets 4. Children are added to additionalSections inside the
     * walk, before their parent level's addAll runs, so the list holds deeper nodes ahead of their
     * ancestors.
     */
    private fun toEntity(
        items: List<DisplayItemAdditionalSectionItem>?,
        additionalSections: MutableList<DisplayItemAdditionalSectionEntity>,
        parent: DisplayItemServiceEntity,
        parents: IdentityHashMap<Any, Any>,
        parentNodeId: Int,
        nodeIdGenerator: AtomicInteger,
    ) {
        additionalSections.addAll(items?.mapIndexed { index, item ->
            val nodeId = nodeIdGenerator.incrementAndGet()
            // Every section node, nested ones included, is mapped in parents to the service row
            // passed down, not to its enclosing section.
            when (item) {
                is DisplayItemAdditionalSection -> DisplayItemAdditionalSectionEntity(
                    index = index,
                    itemType = AdditionalSectionItemType.SECTION,
                    nodeId = nodeId,
                    parentNodeId = parentNodeId,
                    ordinal = item.ordinal,
                    title = item.title,
                    icon = item.icon,
                ).also {
                    // Children
                    toEntity(
                        item.content,
                        additionalSections,
                        parent,
                        parents,
                        nodeId,
                        nodeIdGenerator,
                    )
                }

                is DisplayItemAdditionalSectionContent -> DisplayItemAdditionalSectionEntity(
                    index = index,
                    itemType = AdditionalSectionItemType.CONTENT,
                    nodeId = nodeId,
                    parentNodeId = parentNodeId,
                    ordinal = item.ordinal,
                    title = item.title,
                    icon = item.icon,
                    href = item.href,
                    listType = item.listType,
                    text = item.text
                )
            }.also { itemEntity ->
                parents[itemEntity] = parent
            }
        } ?: emptyList())
    }

    /**
     * The info box and its link are copied field by field, with url stored as href and iconUrl as
     * icon, the reverse of the mapping in the domain converter.
     */
    private fun InfoBox.toEntity(): InfoBoxEntity = InfoBoxEntity(
        description = description,
        icon = icon,
        title = title,
        externalLink = externalLink?.toEntity(),
    )

    private fun ExternalLink.toEntity(): ExternalLinkEntity = ExternalLinkEntity(
        href = url,
        icon = iconUrl,
        text = text
    )
}
