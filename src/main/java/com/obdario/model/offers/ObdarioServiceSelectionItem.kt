package com.obdario.model.offers

import android.os.Parcelable
import com.obdario.data.order.model.PassengerId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One passenger's choice of a service: how many, which variant and, for a seat, which seat and
 * whether it is on an exit row.
 */
@Parcelize
@Serializable
data class ObdarioServiceSelectionItem(
    val type: String,
    val passengerId: PassengerId,
    val quantity: Int,
    val variant: String? = null,
    val seatNumber: String? = null,
    val isExitSeat: Boolean? = null,
) : Parcelable
