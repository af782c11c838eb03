/*
 * Looks up where the non-Schengen check-in should go and publishes the result as a state flow for
 * a web view screen. On construction, the check-in service returns a navigation target. For a
 * non-empty NonSchengen URL, a force-refreshed auth token is fetched and combined with the URL and
 * the cookies from getCookies into a WebViewConfiguration. Observers see null until a result
 * arrives, then Right with the configuration, or Left(false) for an empty URL, any other
 * navigation type or a thrown error.
 */
package com.obdario.ui.journey.nonschengen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.common.utils.Either
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.auth.AuthService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.logger.Log
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.nonschengen.model.WebViewConfiguration
import com.obdario.util.DispatcherProvider
import com.github.kittinunf.fuel.util.encodeBase64ToString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the non-Schengen check-in web view.
 */
internal class NonSchengenViewModel(
    private val navArgOrderFlightKey: OrderFlightKey,
    private val navArgCheckInOperation: CheckInOperation,
    private val checkInService: CheckInService,
    private val authService: AuthService,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts as null so collectors can tell "still resolving" from a result. Every failure path
     * emits the same Left(false), so the Boolean carries no detail.
     */
    private val _webViewConfiguration = MutableStateFlow<Either<Boolean, WebViewConfiguration>?>(null)

    val webViewConfiguration: StateFlow<Either<Boolean, WebViewConfiguration>?> = _webViewConfiguration

    /**
     * Runs once per instance inside viewModelScope, so clearing the ViewModel cancels a pending
     * lookup.
     */
    init {
        viewModelScope.launch(dispatcherProvider.default()) {
            try {
                val checkInNavigation = checkInService.getCheckInNavigation(
                    operation = navArgCheckInOperation,
                    flightKey = navArgOrderFlightKey,
                )

                when (checkInNavigation) {
                    is CheckInNavigation.NonSchengen -> {
                        // An empty URL gets the same error state as a failed lookup instead of
                        // opening a blank page.
                        if (checkInNavigation.url.isNotEmpty()) {
                            // Force-refresh the auth token for the web view
                            val token = authService.getOrRefreshValidToken(true)
                            // The configuration, cookies included, is built and emitted in a child
                            // coroutine that starts only after the token has been obtained.
                            viewModelScope.launch(dispatcherProvider.default()) {
                                _webViewConfiguration.emit(
                                    Either.Right(
                                        WebViewConfiguration(
                                            url = checkInNavigation.url,
                                            cookies = getCookies(),
                                            authToken = token
                                        )
                                    )
                                )
                            }
                        } else {
                            _webViewConfiguration.emit(Either.Left(false))
                        }
                    }

                    else -> {
                        // Something went wrong, show error
                        _webViewConfiguration.emit(Either.Left(false))
                    }
                }

            } catch (e: Throwable) {
                // Errors from the navigation lookup or the token refresh are reported to analytics
                // and then shown as the generic error state.
                FirebaseGA4Analytics.trackException(e)
                _webViewConfiguration.emit(Either.Left(false))
            }
        }
    }

    /**
     * Returns domain/cookie pairs. A basic authorization cookie is added only outside release
     * builds, then the stored cookie id if one is saved. A release build with no saved id gets an
     * empty list.
     */
    private fun getCookies(): List<Pair<String, String>> =
        mutableListOf<Pair<String, String>>().apply {
            if (!Configuration.isRelease()) {
                Log.d("WEBVIEW: set auth cookie")
                add(
                    ".airline.example" to "authorization=Basic " +
                        ":".encodeBase64ToString()
                )
            }

            SharedPrefsDataLocal.getInstance().getCookieId()?.let { cookieId ->
                Log.d("WEBVIEW: set cookie_id")
                add(
                    ".airline.example" to "OBDARIO_COOKIE_ID=$cookieId"
                )
            }
        }.toList()

}
