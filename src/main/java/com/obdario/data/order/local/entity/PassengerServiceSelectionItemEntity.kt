package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.ObdarioCustomServiceParameters
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.SeatType

/**
 * rowId defaults to 0 so Room treats it as unset and generates a new key on insert; copying an
 * already stored row keeps its key. The list and ObdarioAmount, parameters, seat type and
 * subcategory fields can be stored only through type converters that Room can find.
 */
@Entity
data class PassengerServiceSelectionItemEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,

    val passengerServiceItemId: Long,
    val index: Int,
    val characteristics: List<String>? = null,
    val displayName: String? = null,
    val id: String,
    val includedInTicketType: Boolean? = null,
    val includedInTierBenefit: Boolean? = null,
    val modifiable: Boolean? = null,
    val originalTotalPrice: ObdarioAmount? = null,
    val originalUnitPrice: ObdarioAmount? = null,
    val parameters: ObdarioCustomServiceParameters? = null,
    val quantity: Int? = null,
    val seatNumber: String? = null,
    val seatType: SeatType? = null,
    val subCategory: AncillarySubCategory? = null,
    val ticketed: Boolean? = null,
    val totalPrice: ObdarioAmount? = null,
    val unitPrice: ObdarioAmount? = null,
    val variant: String? = null,
)
