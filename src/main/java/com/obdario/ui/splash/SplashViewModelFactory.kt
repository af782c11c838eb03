/*
 * Builds SplashViewModel for the viewModels delegate, taking three services from their getInstance
 * accessors and AuthService from Koin's root scope. It ignores modelClass and casts the result, so
 * it only serves requests for SplashViewModel.
 */
package com.obdario.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.order.OrderRepository
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.bookings.legacy.LegacyBookingService
import org.koin.core.context.GlobalContext

class SplashViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SplashViewModel(
            OrderRepository.getInstance(),
            AccountService.getInstance(),
            LegacyBookingService.getInstance(),
            GlobalContext.get().scopeRegistry.rootScope.get<AuthService>()
        ) as T
    }
}
