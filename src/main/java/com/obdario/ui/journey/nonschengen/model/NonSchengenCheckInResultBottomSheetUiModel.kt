/*
 * Bottom-sheet state counting checked-in passengers, with error and success flags computed once at
 * construction.
 */
package com.obdario.ui.journey.nonschengen.model

import com.obdario.data.order.model.OrderFlightKey

data class NonSchengenCheckInResultBottomSheetUiModel(
    val passengerCount: Int? = 0,
    val orderFlightKey: OrderFlightKey,
    val checkedInCount: Int = 0,
    val isOperationStillAllowed: Boolean,
    val isBottomSheetVisible: Boolean = true
) : MainActivityBottomSheetUiModel {
    val isError = checkedInCount == 0
    /**
     * For example, 2 of 2 is success, 1 of 2 is neither, and 0 checked in is an error even when
     * passengerCount is null.
     */
    val isSuccess = passengerCount != null && checkedInCount == passengerCount && checkedInCount > 0
}
