/*
 * One row of the seat summary list: a passenger's index, id and name, the seat id and description,
 * optional price and points texts, and whether the row is removable.
 */
package com.obdario.ui.journey.seat.model

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource

data class SeatsSummaryViewItemUiModel(
    val passengerIndex: Int,
    val passengerId: PassengerId,
    val fullName: String,
    val accompanyingInfant: String?,
    val showRemoveButton: Boolean,
    val priceTag: StringResource?,
    val points: StringResource?,
    val seatDescription: StringResource?,
    val seatId: String
)
