/*
 * Actions a check-in result bottom sheet can emit; because the interface is sealed, a when over
 * them can be exhaustive without an else branch.
 */
package com.obdario.ui.journey.nonschengen.model

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.checkin.model.CheckInOperation

sealed interface NonSchengenCheckInResultBottomSheetAction {
    data object ShowPassengerRights : NonSchengenCheckInResultBottomSheetAction
    /**
     * Carries the operation and flight key needed to start the retry.
     */
    data class TryAgainCheckIn(
        val checkInOperation: CheckInOperation,
        val orderFlightKey: OrderFlightKey
    ) : NonSchengenCheckInResultBottomSheetAction
    data object FeedBack : NonSchengenCheckInResultBottomSheetAction
    data object Close : NonSchengenCheckInResultBottomSheetAction
}
