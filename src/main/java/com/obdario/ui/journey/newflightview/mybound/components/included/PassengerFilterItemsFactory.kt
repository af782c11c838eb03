/*
 * Builds the passenger filter items from passenger ids and display names. Each passenger becomes
 * one item, preceded by a single item that selects all passengers. With exactly one passenger, no
 * items are built.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

class PassengerFilterItemsFactory {

    fun create(
        passengerIdsNames: List<Pair<PassengerId, StringResource>>,
        selectAllItemName: StringResource,
    ): ImmutableList<FilterItem> {
        return if (passengerIdsNames.size == 1) {
            // If there is only one passenger, no need for a filter
            emptyList()
        } else {
            buildList {
                // The inclusive range runs size + 1 times, and index 0 is reserved for the
                // select-all item, so index i maps to passenger i - 1. For example, 2 passengers
                // give 3 items, and an empty list still yields the select-all item alone.
                for (index in 0..passengerIdsNames.size) {
                    if (index == 0) {
                        add(
                            FilterItem(
                                id = FilterItemId("All passengers"),
                                name = selectAllItemName,
                            )
                        )
                    } else {
                        val passengerIdName = passengerIdsNames[index - 1]
                        add(
                            FilterItem(
                                id = passengerIdName.first.toFilterId(),
                                name = passengerIdName.second,
                            )
                        )
                    }
                }
            }
        }.toPersistentList()
    }
}
