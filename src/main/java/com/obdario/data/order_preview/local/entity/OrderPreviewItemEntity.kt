/*
 * Holds one order preview row keyed by its string id, and index sets its position in the DAO's
 * ordered list query.
 */
package com.obdario.data.order_preview.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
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
