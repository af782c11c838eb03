/*
 * Extension helpers over display item lists. They filter by segment and passenger, collect
 * allowances that carry values, and pick the first complete light ticket info box.
 */
@file:JvmName("DisplayItemKt")

package com.obdario.data.order.model.shared

import com.obdario.data.common.model.InfoBox
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId

fun List<DisplayItem>.getDisplayItemsForSegmentAndPassenger(
    passengerId: PassengerId, segmentId: SegmentId
): List<DisplayItem> {
    // Keeps input order and always returns a new list, which is empty when nothing matches.
    val returnDisplayItems = ArrayList<DisplayItem>()
    for (displayItem in this) {
        if (displayItem.passengerId == passengerId && segmentId == displayItem.segmentId) {
            returnDisplayItems += displayItem
        }
    }
    return returnDisplayItems
}

/**
 * Ignores the passenger and matches only segmentId by equality.
 */
fun List<DisplayItem>.getDisplayItemsForSegment(segmentId: SegmentId): List<DisplayItem> {
    val returnDisplayItems = ArrayList<DisplayItem>()
    for (displayItem in this) {
        if (segmentId == displayItem.segmentId) {
            returnDisplayItems += displayItem
        }
    }
    return returnDisplayItems
}

/**
 * Flattens the allowances of every item and drops any whose values collection is empty.
 */
val List<DisplayItem>.validAllowanceList: List<DisplayItemService>
    get() = this
        .flatMap { it.allowances }
        .filter { it.values.isNotEmpty() }

// First info box that has both a title and a description
val List<DisplayItem>.lightTicketInfoBox: InfoBox?
    get() = this.asSequence().mapNotNull { it.lightTicketInfoBox }
        .firstOrNull { it.title.isNotEmpty() && it.description.isNotEmpty() }
