/*
 * Builds click listeners that start a flight check-in. Each click sends a CHECK_IN game event,
 * then either opens the flight's external check-in link in a browser or launches the in-app mobile
 * check-in screen.
 */
package com.obdario

import android.content.Context
import android.view.View
import com.obdario.model.booking.Flight
import com.obdario.model.booking.checkInUri
import com.obdario.service.GameLayerService

object Actions {
    fun checkInActionListener(context: Context, flight: Flight): View.OnClickListener = View.OnClickListener {
        checkInAction(context, flight)
    }

    private fun checkInAction(context: Context, flight: Flight) {
        GameLayerService.sendEvent(GameLayerService.EventType.CHECK_IN)
        // If the flight uses external check-in but has no checkin data or no URI, nothing opens,
        // though the event was already sent.
        if (flight.hasExternalCheckIn()) {
            flight.checkin?.let { checkin ->
                val uri = checkin.checkInUri()
                uri?.let {
                    GA.screen("External check-in screen")
                    Util.safeOpenURLInBrowser(context, it)
                }
            }
        } else {
            val intent = MobileCheckInActivity.intentFor(context, flight)
            Util.launchSubActivity(context, intent)
        }
    }
}
