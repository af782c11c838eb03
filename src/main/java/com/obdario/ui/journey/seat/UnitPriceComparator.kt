/*
 * Sorts passenger service items by unit price, highest first, and counts a missing price as zero.
 */
package com.obdario.ui.journey.seat

import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem

import kotlin.comparisons.compareValues

internal class UnitPriceComparator : Comparator<ObdarioPassengerServiceSelectionItem> {
    /**
     * The arguments are swapped to sort in descending order.
     */
    override fun compare(o1: ObdarioPassengerServiceSelectionItem, o2: ObdarioPassengerServiceSelectionItem) =
        compareValues(o2.unitPrice?.amount?.toDouble() ?: 0.0, o1.unitPrice?.amount?.toDouble() ?: 0.0)

}
