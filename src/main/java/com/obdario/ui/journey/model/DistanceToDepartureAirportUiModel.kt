/*
 * Plain holder of three optional string resources and two optional Android locations; every field
 * is nullable, so consumers must handle absence.
 */
package com.obdario.ui.journey.model

import android.location.Location
import com.obdario.ktx.ui.resources.StringResource

data class DistanceToDepartureAirportUiModel(
    val alreadyInTheAirportOrTerminal: StringResource?,
    val distanceBetweenDepartureCityAndAirport: StringResource?,
    val airportName: StringResource?,
    val airportLocation: Location?,
    val deviceLocation: Location?
)
