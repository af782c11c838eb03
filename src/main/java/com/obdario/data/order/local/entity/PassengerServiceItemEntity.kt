/*
 * Stores one passenger line of a service item, with optional names, quantity and original total
 * price.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioAmount

/**
 * Links to its parent through the numeric segmentItemId instead of a string id. A rowId of 0 lets
 * Room generate the key on insert.
 */
@Entity
data class PassengerServiceItemEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val segmentItemId: Long,
    val index: Int,
    val associatedInfantName: String? = null,
    val firstName: String? = null,
    val id: String,
    val lastName: String? = null,
    val originalTotalPrice: ObdarioAmount? = null,
    val quantity: Int? = null,
)
