package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills passengerServiceSelections with every selection row whose passengerServiceItemId
 * equals this item's rowId.
 */
data class PassengerServiceItemEntityWithAllRelations(
    @Embedded val passengerServiceItem: PassengerServiceItemEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "passengerServiceItemId",
    )
    val passengerServiceSelections: List<PassengerServiceSelectionItemEntity>,
)
