package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills passengerServiceSelections with every selection row whose rowId equals this item's
 * id.
 */
data class PassengerServiceItemEntityWithAllRelations(
    @Embedded val passengerServiceItem: PassengerServiceItemEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "rowId",
    )
    val passengerServiceSelections: List<PassengerServiceSelectionItemEntity>,
)
