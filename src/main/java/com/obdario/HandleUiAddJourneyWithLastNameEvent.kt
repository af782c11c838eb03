/*
 * Decides what follows a successful last-name journey lookup. With no booking it backs out of the
 * subview. With exactly one passenger matching the last name, it posts that passenger's selection
 * on the event bus. Otherwise it may show a passenger picker in the add-a-journey switcher.
 */
package com.obdario

import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.event.Event
import com.obdario.event.GuestPassengerSelectedEvent
import com.obdario.model.booking.Booking
import com.obdario.widget.GuestUserSelection
import com.obdario.ui.common.widgets.topbar.TopBar

internal suspend fun handleUiAddJourneyWithLastNameEvent(
    activity: MainActivity,
    booking: Booking?,
    event: AddAJourneyWithLastNameSuccessEvent
) {

    if (booking == null) {
        activity.handleBackButtonInSubview()
    } else {
        val matchingPassengers =
            GuestUserSelection.getMatchingPassengers(booking, event.reclocLastname.lastname)
        // With a single match there is no choice to make, so the picker is skipped.
        if (matchingPassengers.size == 1) {
            Event.bus.post(GuestPassengerSelectedEvent(matchingPassengers[0].passengerId))
        } else if (!booking.isSinglePax() && activity.addAJourneySwitcher != null) {
            val guestUserSelection =
                GuestUserSelection(
                    activity,
                    booking,
                    event
                )
            GA.screen("Add a journey with last name screen")
            activity.addAJourneySwitcher?.showSubview(
                guestUserSelection,
                TopBar.Companion.WHITE_WITH_BACK_BUTTON
            )

        } else {
            activity.handleBackButtonInSubview()
        }
    }

}
