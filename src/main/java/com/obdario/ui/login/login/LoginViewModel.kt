/*
 * Drives the login screen: it checks the entered credentials and emits a start-login or a check
 * event on a shared flow that the screen collects. Other methods choose hint and error texts by
 * whether the input is all digits, map status codes to messages, and pass state and passenger
 * queries on to the services and singletons.
 */
package com.obdario.ui.login.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.common.ValidationRules
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.event.StartLoginCheckEvent
import com.obdario.event.StartLoginEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    appContext: Application,
    private val accountService: AccountService,
    private val authService: AuthService,
    private val passengerService: PassengerService,
) : BaseViewModel(appContext) {

    /**
     * Stored on every login call, whether or not the input passes validation.
     */
    var isNewUser: Boolean = false
        private set
    var isLoginInProgress: Boolean = false

    fun login(username: String, password: String, isNewUser: Boolean) {
        this.isNewUser = isNewUser

        // A login starts only with a valid username and a non-blank password; a password of spaces
        // is blank and sends the check event instead.
        if (isUsernameValid(username) && password.isNotBlank()) {
            // The flag is written before the event is emitted, so it is already set when a
            // collector reacts.
            SharedPrefsDataLocal.getInstance()
                .setJustLoggedIn(true)

            viewModelScope.launch {
                _loginEvent.emit(StartLoginEvent(username, password))
            }
        } else {
            viewModelScope.launch {
                _loginEvent.emit(StartLoginCheckEvent())
            }
        }
    }

    fun isUsernameValid(username: String): Boolean {
        return ValidationRules.isUsernameValid(username)
    }

    fun isPasswordValid(password: String): Boolean {
        return ValidationRules.isPasswordValid(password)
    }

    fun getHintForEmailOrFPlus(input: String): String {
        // Input made of digits only is treated as a Obdario Plus number
        val isFplusText = Regex("\\d+").matches(input)
        // Regex.matches needs the whole input to be digits: "80000" gets the Plus hint, while "a1"
        // or an empty input gets the email hint.
        return if (isFplusText) {
            appContext.getString(R.string.login_obdario_plus_hint)
        } else {
            appContext.getString(R.string.login_email_hint)
        }
    }

    fun getErrorForEmailOrFPlus(input: String): String {
        // Uses the same all-digits test as the hint, so the hint and the error always describe the
        // same kind of input.
        val isFplusText = Regex("\\d+").matches(input)
        return if (isFplusText) {
            appContext.getString(R.string.login_obdario_plus_error_content)
        } else {
            appContext.getString(R.string.login_email_error_content)
        }
    }

    // Events
    private val _loginEvent = MutableSharedFlow<Any>()
    /**
     * With no replay, emit waits for the current collectors, and an event sent while nothing
     * collects is lost.
     */
    val loginEvent: SharedFlow<Any> = _loginEvent

    fun getSavedUsername(): String {
        return authService.getFfNumberOrEmail()
    }

    fun getLoginError(statusCode: Int): String {
        return appContext.getString(
            when (statusCode) {
                // 400 and 401 give the wrong-credentials message; any other code, such as 500,
                // gives the fetch-failure message.
                400, 401 -> R.string.login_error_message
                else -> R.string.login_fetch_error_message
            }
        )
    }

    fun shouldShowUsernameAndPasswordErrors(statusCode: Int): Boolean {
        return when (statusCode) {
            // Uses the same 400/401 split as getLoginError, so field errors appear only with the
            // credentials message.
            400, 401 -> true
            else -> false
        }
    }

    fun isUserLoggedIn(): Boolean {
        return LoginStateHandler.getLoginState() == LoginState.LOGGED_IN
    }

    fun isProfileRequestFailed(): Boolean {
        return accountService.isProfileRequestFailed()
    }

    fun saveGuestPassengerId(passengerIdInternal: PassengerIdInternal) {
        passengerService.saveCurrentAppUserPassengerId(passengerIdInternal)
    }
}
