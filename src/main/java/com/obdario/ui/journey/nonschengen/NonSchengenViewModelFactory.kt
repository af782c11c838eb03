/*
 * Creates NonSchengenViewModel for a ViewModelProvider and hands it the navigation arguments and
 * services this factory holds.
 */
package com.obdario.ui.journey.nonschengen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.auth.AuthService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.util.DispatcherProvider
import org.koin.core.context.GlobalContext

/**
 * The auth service defaults to the one registered in Koin's global context, so Koin must already
 * be started when the factory is built without that argument.
 */
internal class NonSchengenViewModelFactory(
    private val navArgOrderFlightKey: OrderFlightKey,
    private val navArgCheckInOperation: CheckInOperation,
    private val checkInService: CheckInService,
    private val dispatcherProvider: DispatcherProvider,
    private val authService: AuthService = GlobalContext.get().get()
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts any requested class that NonSchengenViewModel is assignable to. All other
        // classes make create throw.
        if (modelClass.isAssignableFrom(NonSchengenViewModel::class.java)) {
            return NonSchengenViewModel(
                navArgOrderFlightKey,
                navArgCheckInOperation,
                checkInService,
                authService,
                dispatcherProvider
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
