/*
 * Room table with one row per orderId and an optional list of ancillary categories.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.AncillaryCategory

@Entity
data class ServicesEntity(
    @PrimaryKey val orderId: String,
    val servicesOrder: List<AncillaryCategory>?
)
