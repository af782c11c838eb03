/*
 * Gathers stateless helpers for flight screens: deciding whether a passenger's bag drop closing
 * time should be shown, adding a flight to the device calendar, and opening terminal or route
 * maps. Each launcher builds an Intent and passes it to Util or the calendar or maps app, falling
 * back to a toast or the browser when nothing can handle it.
 */
package com.obdario.model

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.widget.Toast

import com.obdario.R
import com.obdario.TerminalMapActivity
import com.obdario.Util
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.service.RemoteConfService
import com.obdario.ui.helsinki.terminal.map.HelsinkiDynamicTerminalMapActivity

import java.util.Locale

/**
 * Various stateless methods related to flights.
 */
class FlightUtil {

    companion object {

        fun shouldShowBagDropTime(passenger: PassengerFlightInfo?, flight: Flight?): Boolean {
            // Shows the time only after the availability check passes; a null closing time gives
            // false, otherwise the result is whatever isAfter(null) returns for it.
            return if (isBagDropTimeAvailable(passenger, flight) && passenger != null) {
                passenger.bagDropClosingDateTime?.isAfter(null) ?: false
            } else false
        }

        fun isBagDropTimeAvailable(passenger: PassengerFlightInfo?, flight: Flight?): Boolean {
            // Every condition must hold: someone on the flight has checked in, it has not
            // departed, the pass and both closing-time fields are set, and departure is under 24
            // hours away, so 23 hours qualifies but 24 does not.
            return flight != null && flight.anyoneHasCheckedIn() && !flight.departed() && passenger != null
                    && passenger.boardingPass != null && passenger.boardingPass.bagDropClosingTime != null
                    && passenger.bagDropClosingDateTime != null && flight.timeUntilDepartureInHours() < 24
        }

        fun addToCalendar(context: Context, flight: Flight) {
            val departureMills = flight.departure?.estimatedDateTime?.millis
            // The end time is departure plus flight duration; if the estimated departure time is
            // missing, both the begin and end extras stay null.
            val arrivalMills = departureMills?.plus(flight.getFlightDurationMills())
            val title = flight.marketingAirline + flight.flightNumber + " " + flight.departure.airportName + "(" +
                    flight.departure.airport + ") - " + flight.arrival.airportName + "(" + flight.arrival.airport + ")"
            val calendarIntent = Intent(Intent.ACTION_INSERT)
                    .setData(Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, departureMills)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, arrivalMills)
                    .putExtra(Events.TITLE, title)

            val packageManager = context.packageManager

            // Asks the package manager for activities that can handle the insert intent, so a
            // device without a calendar app gets a toast instead of a launch attempt.
            val activities = packageManager.queryIntentActivities(calendarIntent, 0)
            if (activities.isEmpty()) {
                Toast.makeText(context, R.string.calendar_not_available, Toast.LENGTH_SHORT).show()
            } else {
                val errorMessage = context.resources.getString(R.string.calendar_not_available)
                Util.safeStartIntent(context, calendarIntent, errorMessage)
            }
        }

        /**
         * Opens the Helsinki dynamic terminal map when it is enabled and the airport is HEL, otherwise the regular terminal map.
         */
        fun openTerminalMaps(context: Context, airport: AirportTransferInfo) {
            if (RemoteConfService.getHelsinkiDynamicTerminalMapEnabled() && "HEL" == airport.code) {
                val intent = HelsinkiDynamicTerminalMapActivity.intentFor(context, airport.code)
                Util.launchSubActivity(context, intent)
            } else {
                val intent = TerminalMapActivity.intentFor(context, airport.code)
                Util.launchSubActivity(context, intent)
            }
        }


        fun openMap(context: Context, from: Location, to: Location) {
            // Locale.ENGLISH keeps a dot as the decimal separator, so 60.3172 is written as
            // 60.317200 whatever the device locale.
            val url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                    from.latitude, from.longitude, to.latitude, to.longitude)
            val googleMapsIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
            googleMapsIntent.setPackage("com.google.android.apps.maps")
            // The intent is pinned to the Google Maps package; when that app cannot resolve it,
            // the same URL is opened in a browser instead.
            if (googleMapsIntent.resolveActivity(context.packageManager) == null) {
                val mapUri = Uri.parse(url)
                Util.safeOpenURLInBrowser(context, mapUri)
            } else {
                context.startActivity(googleMapsIntent)
            }
        }

    }

}
