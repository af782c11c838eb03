/*
 * Holds an order flight key with its pre-flight view and its FlightView details.
 */
package com.obdario.ui.journey.widgets

import android.view.View
import com.obdario.data.order.model.OrderFlightKey

internal class FlightViewHolder(
    val flightKey: OrderFlightKey,
    val preFlightView: View,
    val flightDetailsView: FlightView,
)
