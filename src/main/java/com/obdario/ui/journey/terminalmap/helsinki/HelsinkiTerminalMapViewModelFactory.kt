/*
 * Creates HelsinkiTerminalMapViewModel for the activity's viewModels delegate, taking
 * AirportsRepository from Koin's root scope each time create runs.
 */
package com.obdario.ui.journey.terminalmap.helsinki

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.airports.AirportsRepository
import org.koin.core.context.GlobalContext

class HelsinkiTerminalMapViewModelFactory (
    private val application: Application
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that HelsinkiTerminalMapViewModel cannot be assigned to is rejected
        // here, which keeps the unchecked cast below valid.
        if (!modelClass.isAssignableFrom(HelsinkiTerminalMapViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return HelsinkiTerminalMapViewModel(
            application,
            airportsRepository = GlobalContext.get().scopeRegistry.rootScope.get<AirportsRepository>()
        ) as T
    }
}
