/*
 * Joins one LocationEntity to the ResponsiveImageLinkEntity rows whose imageLinkId equals the
 * location's rowId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * If no image row matches, Room fills responsiveImageLinks with an empty list.
 */
data class LocationEntityWithAll(
    @Embedded val location: LocationEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "imageLinkId"
    )
    val responsiveImageLinks: List<ResponsiveImageLinkEntity>,
)
