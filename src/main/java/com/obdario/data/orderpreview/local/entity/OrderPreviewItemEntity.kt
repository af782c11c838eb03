/*
 * Room row for one order preview, keyed by id and sorted by index when read; its bounds live in a
 * separate entity.
 */
package com.obdario.data.orderpreview.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_preview_items")
data class OrderPreviewItemEntity(
    @PrimaryKey
    val id: String,
    val index: Int,
    val lastName: String,
    val hash: String?,
    val numberOfTravelers: Int?,
    val departureTimes: List<String>?,
    val flightNumberCodes: List<String>?
)
