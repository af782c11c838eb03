/*
 * Defines the closed set of timeline messages for the primary flight; each variant carries only
 * the values it needs, such as a city, an arrival or a countdown duration.
 */
package com.obdario.ui.journey.model

import com.obdario.ui.journey.DaysOrLessThan24h

/**
 * Because the interface is sealed, a when over these variants can be exhaustive without an else
 * branch.
 */
sealed interface PrimaryFlightTimelineMessage {
    data class WelcomeTo(val isTransferFlight: Boolean, val city: String) : PrimaryFlightTimelineMessage
    data object WelcomeOnBoard : PrimaryFlightTimelineMessage
    data object GateIsClosing : PrimaryFlightTimelineMessage
    data object BoardingNow : PrimaryFlightTimelineMessage
    object BoardingSoon : PrimaryFlightTimelineMessage
    /**
     * The isTransferFlight flag, here and in WelcomeTo, lets one variant cover both direct and
     * transfer flights.
     */
    data class EnRoute(val isTransferFlight: Boolean, val arrival: String) : PrimaryFlightTimelineMessage
    object CheckAirportScreens : PrimaryFlightTimelineMessage
    data object FlightCancelled : PrimaryFlightTimelineMessage
    object ChangesInYourFlight : PrimaryFlightTimelineMessage
    data class YourBusIsDepartingIn(val arrival: String, val duration: DaysOrLessThan24h) :
        PrimaryFlightTimelineMessage

    data class YourFlightIsDepartingIn(val arrival: String, val duration: DaysOrLessThan24h) :
        PrimaryFlightTimelineMessage

    data class YourNextFlightIsDepartingIn(val arrival: String, val duration: DaysOrLessThan24h) :
        PrimaryFlightTimelineMessage
}
