/*
 * Lists three flight notes: delayed, canceled and flight changed.
 */
package com.obdario.ui.mytrips.model

enum class FlightNote {
    DELAYED,
    CANCELED,
    FLIGHT_CHANGED
}
