/*
 * Lists the three tabs of the flight view: schedule, booking inclusions and travel extras.
 */
package com.obdario.ui.journey.newflightview.topbar

enum class BoundTab {
    FLIGHT_SCHEDULE,
    INCLUDED_IN_BOOKING,
    TRAVEL_EXTRAS,
}
