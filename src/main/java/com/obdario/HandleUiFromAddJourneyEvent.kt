/*
 * Posts a save-selection event for the sole passenger when the list holds exactly one; empty or
 * multi-passenger lists post nothing.
 */
package com.obdario

import com.obdario.event.Event
import com.obdario.event.SaveGuestPassengerBookingSelectedEvent
import com.obdario.model.booking.Passenger

internal suspend fun handleUiFromAddJourneyEvent(passengerList: List<Passenger>){
    if (passengerList.size == 1) {
        Event.bus.post(
            SaveGuestPassengerBookingSelectedEvent(passengerList[0].getPassengerId())
        )
    }
}
