package com.obdario.ui.journey.widgets

import android.view.View

/**
 * Holds the views shown for one flight, identified by flightKey.
 */
internal class FlightViewHolder(
    val flightKey: String,
    val preFlightView: View,
    val flightDetailsView: FlightView,
)
