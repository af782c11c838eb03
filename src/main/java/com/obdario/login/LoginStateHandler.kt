/*
 * Holds the app's login state in memory and in shared preferences, and announces it once at
 * startup. The first read of loginState works the state out and saves it. It tries the stored name
 * first, then whether a member number exists, then whether the booking repository holds bookings.
 * setManagedRepositories must run before that first read, or the last fallback is GUEST. Login,
 * logout and add-journey success events overwrite the state. The first ActivityCreatedEvent posts
 * one matching sticky AppStart event.
 */
package com.obdario.login

import android.content.Context

import com.obdario.ObdarioApplication
import com.obdario.Util.Log
import com.obdario.event.ActivityCreatedEvent
import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.event.AppStartGuest
import com.obdario.event.AppStartLoggedIn
import com.obdario.event.AppStartLoggedOut
import com.obdario.event.Event
import com.obdario.event.LoginSuccessEvent
import com.obdario.event.LogoutDoneEvent
import com.obdario.repository.BookingRepository

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object LoginStateHandler {

    private var loginStateVar: LoginState? = null
    /**
     * Set after the first ActivityCreatedEvent, so the sticky start event goes out once per
     * process rather than once per activity.
     */
    private var startStickyEventSend: Boolean = false

    private const val LOGIN_STATE = "loginState"

    private var bookingRepository: BookingRepository? = null

    init {
        // Registering in init means the handler only starts hearing events once the object is
        // first touched.
        Event.getBus().register(this)
    }

    fun setManagedRepositories(
        bookings: BookingRepository
    ): LoginStateHandler {
        bookingRepository = bookings
        return this
    }

    val loginState: LoginState
        get() {
            // Null until the first read or set; after that the cached value is returned without
            // reading preferences.
            return loginStateVar ?: loadLoginState()
        }

    private fun loadLoginState(): LoginState {
        val state = resolveState()
        // Writing the resolved value back means later process starts find it in preferences and
        // skip the fallbacks.
        setLoginState(state)
        return state
    }

    fun resolveState(): LoginState {
        return loadLoginStateFromPreferences()
            ?: if (CredentialsHandler.getMemberNumber() != null)
                LoginState.LOGGED_IN
            else
                bookingRepository?.let {
                    // Example: no stored state, no member number and two stored bookings give
                    // GUEST; zero bookings give LOGGED_OUT.
                    if (!it.isBookingsEmpty()) LoginState.GUEST else LoginState.LOGGED_OUT
                } ?: LoginState.GUEST
    }

    private fun loadLoginStateFromPreferences(): LoginState? {
        val preferences = ObdarioApplication.context
                .getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE)
        var loginState: LoginState? = null
        val loginStateStr = preferences.getString(LOGIN_STATE, null)
        if (loginStateStr != null) {
            try {
                // NO_LOGIN maps to GUEST; any other unknown name makes valueOf throw, which is
                // logged and leaves null so resolveState falls back.
                loginState = if (loginStateStr == "NO_LOGIN") LoginState.GUEST else LoginState.valueOf(loginStateStr)
            } catch (e: RuntimeException) {
                Log.e("Login state corrupted $loginStateStr", e)
            }

        }
        return loginState
    }

    fun setLoginState(state: LoginState) {
        Log.i("Login state $loginStateVar -> $state")
        loginStateVar = state
        val preferences = ObdarioApplication.context
                .getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(LOGIN_STATE, state.name)
        // apply writes to disk in the background, while loginStateVar already holds the new value.
        editor.apply()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ActivityCreatedEvent) {
        if (!startStickyEventSend) {
            when (loginState) {
                LoginState.GUEST -> Event.getBus().postSticky(AppStartGuest(event.baseActivity))
                LoginState.LOGGED_IN -> Event.getBus().postSticky(AppStartLoggedIn(event.baseActivity))
                LoginState.LOGGED_OUT -> Event.getBus().postSticky(AppStartLoggedOut(event.baseActivity))
                else -> {
                }
            }
            // Set even when no branch posted, so a later activity never retries.
            startStickyEventSend = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        setLoginState(LoginState.LOGGED_IN)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutDoneEvent) {
        setLoginState(LoginState.LOGGED_OUT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddAJourneyWithLastNameSuccessEvent) {
        setLoginState(LoginState.GUEST)
    }
}
