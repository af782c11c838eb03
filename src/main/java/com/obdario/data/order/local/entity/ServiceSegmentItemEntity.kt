package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint

/**
 * Room assigns rowId on insert when it is left at 0. The relation to passengers joins on id, not
 * rowId, so id must match segmentItemId in passenger rows.
 */
@Entity
data class ServiceSegmentItemEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val boundItemId: Long,
    val index: Int,
    val arrival: ObdarioTravelEndpoint,
    val departure: ObdarioTravelEndpoint,
    val id: String,
    val originalTotalPrice: ObdarioAmount? = null,
    val quantity: Int,
    val totalPrice: ObdarioAmount
)
