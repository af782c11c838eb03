/*
 * Pairs one segment row with the passenger rows whose segmentItemId equals its string id, not its
 * rowId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ServiceSegmentItemEntityWithAllRelations(
    @Embedded val segment: ServiceSegmentItemEntity,
    @Relation(parentColumn = "id", entityColumn = "segmentItemId") val passengers: List<PassengerServiceItemEntityWithAllRelations>
)
