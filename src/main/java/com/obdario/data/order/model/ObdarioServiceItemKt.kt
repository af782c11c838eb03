@file:JvmName("ObdarioServiceItemKt")

package com.obdario.data.order.model

import com.obdario.data.order.model.shared.AncillaryCategory

/**
 * Get a list of [ObdarioPassengerServiceSelectionItem]s from the receiver [List] of [ObdarioServiceItem]s.
 *
 * Filter [ObdarioServiceItem]s with a [categoryFilter], and optionally filter
 * [ObdarioServiceSegmentItem]s with a [segmentFilter], filter [ObdarioPassengerServiceItem]s with a
 * [passengerServiceItemFilter], and filter [ObdarioPassengerServiceSelectionItem]s with a
 * [passengerServiceSelectionFilter].
 */
fun List<ObdarioServiceItem>?.getPassengerServiceSelectionItems(
  categoryFilter: (ObdarioServiceItem) -> Boolean,
  segmentFilter: (ObdarioServiceSegmentItem) -> Boolean = { true },
  passengerServiceItemFilter: (ObdarioPassengerServiceItem) -> Boolean = { true },
  passengerServiceSelectionFilter: (ObdarioPassengerServiceSelectionItem) -> Boolean = { true },
): List<ObdarioPassengerServiceSelectionItem> {
  // A null receiver yields an empty list. The sequence runs lazily, so filters are applied per
  // element in stage order and nothing is materialized until toList.
  return this?.asSequence()
    ?.filter(categoryFilter)
    ?.flatMap(ObdarioServiceItem::bounds)
    ?.flatMap { bound -> bound.segments.filter(segmentFilter) }
    ?.flatMap(ObdarioServiceSegmentItem::passengers)
    ?.filter(passengerServiceItemFilter)
    ?.flatMap(ObdarioPassengerServiceItem::services)
    ?.filter(passengerServiceSelectionFilter)
    ?.toList()
    ?: emptyList()
}

/**
 * Get a map of [ObdarioServiceItem] categories to lists of [ObdarioPassengerServiceSelectionItem]s.
 *
 * Filter [ObdarioServiceItem]s with a [categoryFilter], filter
 * [ObdarioServiceSegmentItem]s with a [segmentFilter], filter [ObdarioPassengerServiceItem]s with a
 * [passengerServiceItemFilter], and filter [ObdarioPassengerServiceSelectionItem]s with a
 * [passengerServiceSelectionFilter].
 */
fun List<ObdarioServiceItem>?.getPassengerServiceSelectionItemsAndGroupByCategory(
  categoryFilter: (ObdarioServiceItem) -> Boolean,
  segmentFilter: (ObdarioServiceSegmentItem) -> Boolean,
  passengerServiceItemFilter: (ObdarioPassengerServiceItem) -> Boolean,
  passengerServiceSelectionFilter: (ObdarioPassengerServiceSelectionItem) -> Boolean,
): Map<AncillaryCategory, List<ObdarioPassengerServiceSelectionItem>> {
  // Items with a null category are dropped before grouping, which makes the !! in groupBy never
  // throw. Only categories with at least one item appear as keys, but a key's list can be empty
  // when later filters remove every selection. A null receiver yields an empty map.
  return this?.asSequence()
    ?.filter(categoryFilter)
    ?.filter { it.category != null }
    ?.groupBy { it.category!! }
    ?.mapValues { (_, value) ->
      value.asSequence()
        .flatMap(ObdarioServiceItem::bounds)
        .flatMap(ObdarioServiceBoundItem::segments)
        .filter(segmentFilter)
        .flatMap(ObdarioServiceSegmentItem::passengers)
        .filter(passengerServiceItemFilter)
        .flatMap(ObdarioPassengerServiceItem::services)
        .filter(passengerServiceSelectionFilter)
        .toList()
    }
    ?: emptyMap()
}
