/*
 * Forwards a successful last-name journey lookup and its possibly null booking to the activity's
 * handling of that event.
 */
package com.obdario

import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.model.booking.Booking

internal suspend fun onEventMainThreadAddJourney(
    activity: MainActivity,
    booking: Booking?,
    event: AddAJourneyWithLastNameSuccessEvent
    ) {

       activity.handleUIAddJourneyWithLastNameEvent(booking, event)

}
