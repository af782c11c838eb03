/*
 * Shows the login view with the passenger's number when one was found; otherwise returns to the
 * journey view or its default.
 */
package com.obdario

import com.obdario.model.FfNumber

internal suspend fun updateUiAfterPassengerSelect(
    activity: MainActivity,
    number: FfNumber?
) {

    if (number != null) {
        activity.showLoginView(true, number.ffNumber)
    } else {
        activity.returnToJourneyViewOrDefault()
    }
}
