/*
 * Shows one flight as a two-part stripe. update writes the route and either the marketing airline
 * with flight number or the aircraft name into two text views. When accessibility is on, it also
 * sets a spoken description on the container.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.FlightStripeBinding
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.model.booking.Flight

class FlightStripe : LinearLayout {

    enum class ContentType {
        FLIGHT_NUMBER_ROUTE,
        ROUTE_AIRCRAFT
    }

    val binding: FlightStripeBinding
    constructor(context: Context) : super(context) {
        binding = FlightStripeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FlightStripeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The default content type puts airline and flight number on the left and the route on the
     * right.
     */
    fun update(flight: Flight, contentType: ContentType = ContentType.FLIGHT_NUMBER_ROUTE) {
        val routeText = flight.departure.airport + " \u2014 " + flight.arrival.airport
        val (rightContent, leftContent) = when (contentType) {
            // The + binds tighter than to, so the left text is airline and number joined without a
            // space: "X" and "100" give "X100".
            ContentType.FLIGHT_NUMBER_ROUTE -> routeText to flight.marketingAirline + flight.flightNumber
            ContentType.ROUTE_AIRCRAFT -> routeText to flight.getAircraftName()
        }
        binding.leftContent.setText(leftContent)
        binding.rightContent.setText(rightContent)
        // This is set only while the stripe is visible, so an update made while it is hidden keeps
        // whatever description was set before.
        if (context.isAccessibilityOn() && visibility == View.VISIBLE) {
            // The template is the marketing airline prefixed to a resource string. It is filled
            // with the flight number and the airportName fields, not the airport fields shown on
            // screen.
            binding.flightStripeContainer.contentDescription = String.format(
                flight.marketingAirline + context.getString(R.string.accessibility_flight_info_flight_identifier),
                flight.flightNumber,
                flight.departure.airportName,
                flight.arrival.airportName)
            // Screen readers reach the stripe after the toolbar button.
            binding.flightStripeContainer.accessibilityTraversalAfter = R.id.toolbarButton
        }
    }
}
