/*
 * Drives the login landing screen. It exposes loading, error, active-screen and debug-user state
 * as StateFlows, plus a SharedFlow that signals navigation home once. A login click first may
 * whitelist the device on onboard Wi‑Fi, then either logs in with a saved debug user's refresh
 * token or resolves an OAuth login URL and opens it in a browser. When the browser redirects back,
 * continueOAuthLogin exchanges the code and state through AuthService and calls back on success.
 * Init loads the landing content and, when debug users are allowed, the debug-user picker, whose
 * selection is saved to prefs.
 */
package com.obdario.ui.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.auth.model.DebugUser
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.landing_screen.model.LandingScreenData
import com.obdario.data.landing_screen.repo.LandingScreenLoader
import com.obdario.domain.auth.AuthService
import com.obdario.domain.common.Result
import com.obdario.domain.journey.onboardwifi.OnboardWiFiService
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.util.BrowserUtil
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * Constructor parameters with defaults fall back to shared objects or getInstance singletons, so
 * only the first three must come from Koin.
 */
@KoinViewModel
class LoginActivityViewModel(
    private val authService: AuthService,
    private val landingScreenLoader: LandingScreenLoader,
    private val loginStateHandler: LoginStateHandler,
    private val browserUtil: BrowserUtil = BrowserUtil,
    private val onboardWiFiService: OnboardWiFiService = OnboardWiFiService.getInstance(),
    private val configuration: Configuration = Configuration,
    private val prefs: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance(),
) : ViewModel() {

    /**
     * Stays null until the loader returns in init.
     */
    private val _landingScreenData = MutableStateFlow<LandingScreenData?>(null)
    val landingScreenData: StateFlow<LandingScreenData?> = _landingScreenData.asStateFlow()

    /**
     * Whitelisting, debug login, URL resolution and OAuth completion each set this true and then
     * false.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Set true on any login failure and stays true until hideErrorBottomSheet clears it.
     */
    private val _showError = MutableStateFlow(false)
    val showError: StateFlow<Boolean> = _showError.asStateFlow()

    private val _activeScreen = MutableStateFlow<LandingScreen>(LandingScreen.Default)
    val activeScreen: StateFlow<LandingScreen> = _activeScreen.asStateFlow()

    /**
     * This has no replay or buffer, so a signal emitted while nothing collects is dropped, and
     * emit suspends until the current collectors take it.
     */
    private val _navigateHome = MutableSharedFlow<Unit>()
    val navigateHome: SharedFlow<Unit> = _navigateHome

    /**
     * Stays null unless publishDebugUi runs, which happens only when allowDebugUsers is true.
     */
    private val _debugUserUiModel = MutableStateFlow<DebugUserUiModel?>(null)
    val debugUserUiModel: StateFlow<DebugUserUiModel?> = _debugUserUiModel

    init {
        // Runs in one coroutine, so debug users load only after the landing data has arrived.
        viewModelScope.launch {
            _landingScreenData.value = landingScreenLoader.getLandingScreen()
            loadDebugUsersFromRemoteConfig()
        }
    }

    /**
     * Returns the launched Job, and the whitelist step always finishes before either login path
     * starts.
     */
    fun onLoginClick(context: Context) = viewModelScope.launch {
        whitelistDeviceIfOnboardWifi()

        val debugUser = prefs.getDebugUser()
        // This is true only when the debug login succeeded; a failed debug login falls through to
        // the OAuth URL flow below.
        val isDebugLogin = handleDebugLoginIfEnabled(debugUser)

        if (isDebugLogin) {
            return@launch
        }

        _isLoading.value = true

        // The second URL is a template whose three %s slots are, in order, lang, state and
        // code_challenge, for a PKCE flow with the S256 method.
        val loginUrl = authService.resolveLoginUrl(
            Configuration.backendUrl("https://auth.example/login/app"),
            Configuration.backendUrl("https://auth.example/cas/oauth2.0/authorize?lang=%s&client_id=YOUR_CLIENT_ID&redirect_uri=exampleapp://auth/redirect&response_type=code&state=%s&code_challenge=%s&code_challenge_method=S256"),
        )

        // Loading is cleared before the browser opens, because openLoginUrl does not suspend.
        _isLoading.value = false
        openLoginUrl(context, loginUrl)
    }

    private fun allowDebugUsers() = !"prod".equals("prod", ignoreCase = true)

    /**
     * Returns true only when debug users are allowed, a saved user exists and the refresh-token
     * login succeeds; the finally block resets loading even if the call throws or the coroutine is
     * cancelled.
     */
    private suspend fun handleDebugLoginIfEnabled(debugUser: DebugUser?): Boolean {
        if (!allowDebugUsers() || debugUser == null) return false

        var success = false
        _isLoading.value = true
        try {
            val userAgent = configuration.userAgent
            when (val result = authService.loginWithRefreshToken(debugUser.refreshToken, userAgent)) {
                is Result.Success -> {
                    // Suspends until collectors receive the signal, and only then is success set.
                    _navigateHome.emit(Unit)
                    success = true
                }
                is Result.Error -> {
                    showError()
                }
            }
        } finally {
            _isLoading.value = false
        }
        return success
    }

    private fun openLoginUrl(context: Context, loginUrl: String) {
        // The label only feeds the log and analytics; the actual browser is picked inside
        // openLoginUrlWithAvailableBrowser. Auth Tab wins over Custom Tabs, so a device with
        // Custom Tabs but no Auth Tab reports "ChromeTab".
        val backend =
            when {
                browserUtil.isAuthTabIntentSupported(context) -> "AuthTab"
                browserUtil.isChromeTabsSupported(context) -> "ChromeTab"
                else -> "SystemBrowser"
            }
        Log.d(">> Opening login URL $loginUrl with: $backend")

        FirebaseGA4Analytics.trackEventWithParam("login_browser_opened", "browser_type", backend)
        authService.openLoginUrlWithAvailableBrowser(context, loginUrl, true)
    }

    fun onContinueAsGuestClick() {
        viewModelScope.launch {
            // Only sets the guest state; no navigation signal is emitted here.
            loginStateHandler.setLoginState(LoginState.GUEST)
        }
    }

    fun onCreateAccountClick() {
        // Only switches which landing screen is shown; onJoinFPlusBackClick switches back.
        _activeScreen.value = LandingScreen.JoinFPlus
    }

    fun onJoinFPlusBackClick() {
        _activeScreen.value = LandingScreen.Default
    }

    private suspend fun whitelistDeviceIfOnboardWifi() {
        _isLoading.value = true

        // The && short-circuits, so the endpoint is probed only in release builds.
        val canReachNordicsky = configuration.isRelease() && onboardWiFiService.canReachNordicSkyEndpoint()
        val shouldWhitelistThisDevice = canReachNordicsky

        if (shouldWhitelistThisDevice) {
            onboardWiFiService.whitelistDevice()
        }

        _isLoading.value = false
    }

    fun continueOAuthLogin(authState: String?, authCode: String, onLoginComplete: () -> Unit) =
        viewModelScope.launch {
            // Only the first 10 characters of the code are logged.
            Log.d(">> authState: $authState")
            Log.d(">> authCode: ${authCode.take(10)}...")

            _isLoading.value = true
            // With no state, the code is never sent to login; the user sees the error sheet
            // instead.
            authState ?: run {
                Log.d(">> authState is null, aborting continueOAuthLogin")
                _isLoading.value = false
                showError()
                return@launch
            }

            val loginResult = authService.login(authCode, authState)
            Log.d(">> Login result: ${loginResult::class.java.simpleName}")
            // Both branches clear loading before reporting, so the callback runs with loading
            // already false.
            when (loginResult) {
                is Result.Error -> {
                    Log.d(">> Login failed: ${loginResult.message}")
                    _isLoading.value = false
                    FirebaseGA4Analytics.trackEvent("login_failed")
                    showError()
                }
                is Result.Success -> {
                    Log.d(">> Login successful, calling onLoginComplete()")
                    _isLoading.value = false
                    onLoginComplete()
                }
            }
        }

    private suspend fun loadDebugUsersFromRemoteConfig() {
        if (!allowDebugUsers()) return

        val list: List<DebugUser> = RemoteConfService.getDebugUsers()
        publishDebugUi(list)
    }

    /**
     * Index 0 always holds None, so users [A, B] become [None, A, B]. A saved B preselects index
     * 2; with no saved user or no name match, the index falls back to 0.
     */
    private fun publishDebugUi(realUsers: List<DebugUser>) {
        val items = buildList {
            add(DebugUserItem.None)
            realUsers.forEach { add(DebugUserItem.User(it)) }
        }.toPersistentList()

        val saved = prefs.getDebugUser()

        // Preselect the saved debug user, falling back to the first entry
        val preselectIndex = items.indexOfFirst {
            when (it) {
                DebugUserItem.None -> false
                is DebugUserItem.User -> it.value.name == saved?.name
            }
        }.let { if (it >= 0) it else 0 }

        _debugUserUiModel.value = DebugUserUiModel(users = items, selectedIndex = preselectIndex)
    }

    /**
     * An index outside the list reads as None and removes the saved user, yet selectedIndex still
     * stores the index as given.
     */
    fun onDebugUserSelect(index: Int) {
        val current = _debugUserUiModel.value ?: return
        val selected = when (val item = current.users.getOrNull(index)) {
            is DebugUserItem.User -> item.value
            else -> null
        }

        _debugUserUiModel.value = current.copy(selectedIndex = index)

        // Picking None clears the saved debug user, so the next login click goes straight to the
        // OAuth flow.
        if (selected != null) prefs.saveDebugUser(selected) else prefs.removeDebugUser()
    }

    /**
     * Only raises the flag; hideErrorBottomSheet is the only path that lowers it.
     */
    private fun showError() {
        _showError.value = true
    }

    fun hideErrorBottomSheet() {
        _showError.value = false
    }

    /**
     * Only these two screens exist.
     */
    sealed interface LandingScreen {
        data object Default : LandingScreen
        data object JoinFPlus : LandingScreen
    }
}
