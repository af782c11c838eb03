/*
 * Contract for the journey screen: NordicSky availability and display per flight, plus vertical
 * drag distances.
 */
package com.obdario.journey

import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo

interface JourneyViewInterface {
    fun isNordicSkyAvailable(flight: Flight): Boolean
    fun showNordicSky(flight: Flight, passengerFlightInfo: PassengerFlightInfo)
    fun verticalMotionDrag(distance: Float)
}
