/*
 * Hands flight-related actions off to other apps or screens: a prefilled calendar event, a route
 * opened in the Maps app or else a browser, and a choice between two terminal map screens. Every
 * function is stateless and only needs the caller's context or activity, so each can be called on
 * its own in any order.
 */
package com.obdario.ui.journey.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.CalendarContract
import com.obdario.R
import com.obdario.model.AirportTransferInfo
import com.obdario.service.RemoteConfService
import com.obdario.ui.journey.model.FlightCalendarContentUiModel
import com.obdario.ui.journey.terminalmap.all.TerminalMapActivity
import com.obdario.ui.journey.terminalmap.helsinki.HelsinkiTerminalMapActivity
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.safeStartIntent
import java.util.Locale

object FlightUtil {
    @JvmStatic
    fun addToCalendar(context: Context, calendarContentUiModel: FlightCalendarContentUiModel) {
        // The calendar app opens with the begin and end times, both in milliseconds, and the title
        // already filled in, and the user confirms the event there; the calendar_not_available
        // text is handed to safeStartIntent together with the intent.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarContentUiModel.eventBeginTimeInMills)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarContentUiModel.eventEndTimeInMills)
            .putExtra(CalendarContract.Events.TITLE, calendarContentUiModel.title)
        val errorMessage = context.resources.getString(R.string.calendar_not_available)

        context.safeStartIntent(intent, errorMessage)
    }

    @JvmStatic
    fun openMap(context: Context, from: Location?, to: Location) {
        // Without a start point only daddr is set, so the link gives just the destination;
        // Locale.ENGLISH keeps a dot as the decimal mark, e.g. 60.317200 rather than 60,317200,
        // which would clash with the comma between latitude and longitude.
        val url = if (from == null) {
            String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=%f,%f",
                to.latitude, to.longitude
            )
        } else {
            String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                from.latitude, from.longitude, to.latitude, to.longitude
            )
        }

        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Pinning the intent to the Maps package makes resolveActivity return null when that app
        // is absent, so the same URL goes to the browser instead.
        navigation.setPackage("com.google.android.apps.maps")
        if (navigation.resolveActivity(context.packageManager) == null) {
            // Google maps is not installed, use default external browser to open URL in maps version
            BrowserUtil.openURLInBrowser(context, url)
        } else context.startActivity(navigation)
    }

    @JvmStatic
    fun openTerminalMaps(activity: Activity, airport: AirportTransferInfo) {
        // The Helsinki screen is used only when the remote flag is on and the code is exactly
        // "HEL"; another airport, or HEL with the flag off, gets the general terminal map.
        val isDynamicMapsEnabledForHelsinkiOnly =
            RemoteConfService.getHelsinkiDynamicTerminalMapEnabled()
                && airport.code == "HEL"
        if (isDynamicMapsEnabledForHelsinkiOnly) {
            HelsinkiTerminalMapActivity.launch(activity, airport.code, true)
        } else {
            TerminalMapActivity.launch(activity, airport.code)
        }
    }
}
