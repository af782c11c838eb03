/*
 * Creates TerminalMapViewModel for the activity, taking AirportsRepository from Koin's global
 * context, so Koin must be started before the first call.
 */
package com.obdario.ui.journey.terminalmap.all

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.airports.AirportsRepository
import org.koin.core.context.GlobalContext

class TerminalMapViewModelFactory(
    private val application: Application,
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(TerminalMapViewModel::class.java)) {
            TerminalMapViewModel(
                application,
                GlobalContext.get().get<AirportsRepository>()
            ) as T
        } else {
            // Thrown for any requested class that TerminalMapViewModel cannot be assigned to.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
