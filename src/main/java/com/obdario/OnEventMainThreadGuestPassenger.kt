/*
 * Looks up the selected passenger's FfNumber on the caller's dispatcher, then updates the activity
 * with it.
 */
package com.obdario

import com.obdario.event.GuestPassengerSelectedEvent
import com.obdario.service.PassengerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun onEventMainThreadGuestPassenger(
    event: GuestPassengerSelectedEvent,
    activity: MainActivity
) {
    val number = PassengerService.findPassengerFfNumber(event.passengerId)
    // Android views must only be touched from the main thread.
    withContext(Dispatchers.Main) {
        activity.updateUiAfterPassengerSelect(number)
    }
}
