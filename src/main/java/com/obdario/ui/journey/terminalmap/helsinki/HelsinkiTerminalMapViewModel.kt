/*
 * Builds the map screen's title by looking up the airport's name in the repository, formatting it
 * into the overview string and uppercasing it with the device's default locale.
 */
package com.obdario.ui.journey.terminalmap.helsinki

import android.app.Application
import android.content.Context
import com.obdario.R
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.airports.AirportsRepository
import java.util.Locale

class HelsinkiTerminalMapViewModel(appContext: Application, private val airportsRepository: AirportsRepository): BaseViewModel(appContext) {

    fun getTitle(context: Context, airportCode: String): CharSequence {
        val airportName = airportsRepository.getAirport(airportCode).name

        return (context.resources.getString(R.string.terminal_maps_overview, airportName))
            .uppercase(Locale.getDefault())
    }
}
