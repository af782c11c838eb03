/*
 * Handles login and logout. On login it sets the state to logged in, logs an analytics event, and
 * then tells consents, the booking web view and order refresh. On logout it runs cleanup on a
 * background coroutine: it clears the per-user services, the local database and stored
 * preferences, and only then sets the state to logged out.
 */
package com.obdario.domain.login

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.domain.consents.ConsentsService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.logger.Log
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.ui.booking.webview.BookingWebViewHolder
import com.obdario.ui.more.livechat.SmiService
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.annotation.Single

@Single
class LoginEventHandler(
    private val loginStateHandler: LoginStateHandler,
    private val analytics: FirebaseGA4Analytics = FirebaseGA4Analytics,
    private val consentsService: ConsentsService = ConsentsService.getInstance(),
    private val bookingWebViewHolder: BookingWebViewHolder = BookingWebViewHolder,
    private val database: ObdarioDatabase,
    private val dataStore: DataStore<Preferences>,
    private val smiService: SmiService
) {

    /**
     * Sets LOGGED_IN before the other collaborators are told, so they run after the state has
     * changed.
     */
    suspend fun onLogin() {
        loginStateHandler.setLoginState(LoginState.LOGGED_IN)
        analytics.trackEvent("login_app")
        consentsService.doOnLogin()
        bookingWebViewHolder.onLogin()
        OrderService.getInstance().launchRefreshOrders(true)
    }

    fun onLogout() {
        Log.d(">> LoginEventHandler.onLogout invoked; isLoggedIn=${loginStateHandler.isLoggedIn()}")
        // onLogout returns at once and the cleanup runs later on the IO dispatcher in GlobalScope,
        // so it is not tied to any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Log.d(">> Logout cleanup start (thread=${Thread.currentThread().name})")
                OrderService.getInstance().onLogout()
                BookingWebViewHolder.onLogout()
                PassengerService.getInstance().onLogout()
                smiService.onLogout()
                PushNotificationRegistrationService.getInstance().onLogout()
                database.clearAllTables()
                dataStore.edit { it.clear() }

                // This line runs only if every cleanup step above finished without throwing;
                // otherwise the previous login state stays.
                loginStateHandler.setLoginState(LoginState.LOGGED_OUT)
                Log.d(">> Logout cleanup end: login state set to LOGGED_OUT")
            } catch (e: Exception) {
                Log.e("LoginEventHandler onLogout", e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
