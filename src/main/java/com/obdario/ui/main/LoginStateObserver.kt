/*
 * Opens the login screen whenever the main view model's login state becomes LOGGED_OUT.
 */
package com.obdario.ui.main

import com.obdario.domain.login.LoginState
import com.obdario.ui.login.LoginActivity
import kotlinx.coroutines.flow.collectLatest

internal class LoginStateObserver(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of a previous state when a new one arrives.
        activity.mainViewModel.loginState.collectLatest { state ->
            if (state == LoginState.LOGGED_OUT) {
                LoginActivity.launch(activity)
            }
        }
    }
}
