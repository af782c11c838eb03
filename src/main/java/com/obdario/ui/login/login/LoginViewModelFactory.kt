/*
 * Lets the ViewModel provider build LoginViewModel from the application, account and auth services
 * given here. The passenger service is not passed in: it comes from PassengerService.getInstance()
 * when the view model is created.
 */
package com.obdario.ui.login.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.order.passengers.PassengerService

class LoginViewModelFactory(
    private val appContext: Application,
    private val accountService: AccountService,
    private val authService: AuthService
) :ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(modelClass){
            when {
                // Any class that is not assignable from LoginViewModel makes create throw
                // IllegalArgumentException.
                isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(
                    appContext = appContext,
                    accountService = accountService,
                    authService = authService,
                    passengerService = PassengerService.getInstance()) as T

                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
