/*
 * Decides which screen the app opens after the splash, and holds the splash or a wait screen while
 * legacy bookings are migrated. keepSplashScreenOnScreen and pleaseWaitUiModel are both derived
 * from the legacy booking migration state; the wait model also uses network status.
 * findNextDestination may first force a logout, then combines the migration state with the offline
 * close flag. Once the wait is over, it resolves the destination from login state, push extras,
 * deep link or default and publishes it through destination. preloadLandingScreenImage works on
 * its own and only reports back through its callback.
 */
package com.obdario.ui.splash

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.landing_screen.repo.LandingScreenLoader
import com.obdario.data.order.OrderRepository
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.bookings.legacy.LegacyBookingService
import com.obdario.domain.bookings.legacy.LegacyBookingsMigrationState
import com.obdario.domain.deeplinks.DeepLinkHandler
import com.obdario.domain.deeplinks.model.DeepLink
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.pushnotifications.PushNotificationService
import com.obdario.domain.pushnotifications.model.PushNotificationParseResult
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.network.NetworkConnection
import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.splash.model.PleaseWaitUiModel
import com.obdario.ui.splash.model.SplashDestinationUiModel
import com.obdario.util.upgrade.worker.RefetchLegacyBookingsFromOrdersApiWorker

import java.time.OffsetDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

/**
 * Dependencies without an explicit argument are resolved from the Koin global context when the
 * view model is constructed.
 */
class SplashViewModel(
    private val orderRepository: OrderRepository,
    private val accountService: AccountService,
    legacyBookingService: LegacyBookingService,
    private val authService: AuthService,
    private val deepLinkHandler: DeepLinkHandler = GlobalContext.get().get<DeepLinkHandler>(),
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().get<LoginStateHandler>(),
    private val landingScreenLoader: LandingScreenLoader = GlobalContext.get().get<LandingScreenLoader>(),
) : ViewModel() {
    /**
     * Set to true only by the offline screen's OK button, and nothing here sets it back to false.
     * Once set, destinations are emitted even though migration has not started.
     */
    internal val offlineCloseButtonClicked = MutableStateFlow(false)
    internal val migrationStateFlow = legacyBookingService.legacyBookingsMigrationStateFlow
    /**
     * Collected eagerly and starts as true, so the splash stays up until a migration state
     * arrives. It turns false only for NOT_STARTED, after the delay, which hands over to the wait
     * screen. Every other state keeps the splash up until navigation happens.
     */
    val keepSplashScreenOnScreen: StateFlow<Boolean> = migrationStateFlow.map {
        val shouldShowMigrationScreen = shouldShowMigrationScreen(it)
        if (shouldShowMigrationScreen) {
            // Short delay before the migration screen is shown
            delay(500)
        }

        !shouldShowMigrationScreen
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * Not shared with stateIn, so each collector runs its own combine. Example: NOT_STARTED while
     * offline gives the offline model with the OK button, and NOT_STARTED while online gives the
     * loading model.
     */
    val pleaseWaitUiModel: Flow<PleaseWaitUiModel> = combine(
        NetworkConnection.isOnlineFlow,
        migrationStateFlow,
    ) { isOnline, migrationState ->
        when {
            // Any state other than NOT_STARTED gives EMPTY, whatever the network status.
            !shouldShowMigrationScreen(migrationState) -> PleaseWaitUiModel.EMPTY
            isOnline -> PleaseWaitUiModel(
                title = AndroidStringResource(R.string.migration_ongoing_please_wait_screen_header),
                description = AndroidStringResource(R.string.migration_ongoing_please_wait_screen_body),
                isLoading = true,
            )
            // Offline, the migration cannot run: the close button releases the wait.
            else -> PleaseWaitUiModel(
                title = AndroidStringResource(R.string.migration_offline_header),
                description = AndroidStringResource(R.string.migration_offline_body),
                isOkButtonVisible = true,
                iconRes = R.drawable.wifi_offline,
                onOkButtonClick = { offlineCloseButtonClicked.value = true },
            )
        }
    }
    /**
     * Stays null until the collector in findNextDestination decides a destination, and goes back
     * to null while the migration wait is active.
     */
    private val _destination = MutableStateFlow<Consumable<SplashDestinationUiModel>?>(null)
    val destination: StateFlow<Consumable<SplashDestinationUiModel>?> = _destination

    val profile get() = accountService.profile

    /**
     * onComplete runs once the image request succeeds or fails, or at once when no landing data is
     * returned. The onCancel override does not invoke it.
     */
    fun preloadLandingScreenImage(context: Context, onComplete: () -> Unit) {
        viewModelScope.launch {
            val landingScreenData = landingScreenLoader.getLandingScreen()
            if (landingScreenData != null) {
                val imageRequest = ImageRequest.Builder(context)
                    .data(landingScreenData.backgroundImageUrl)
                    .listener(object : ImageRequest.Listener {
                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                        }

                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            super.onSuccess(request, result)
                            onComplete()
                        }

                        override fun onError(
                            request: ImageRequest,
                            result: ErrorResult
                        ) {
                            super.onError(request, result)
                            onComplete()
                        }
                    })
                    .build()
                // Enqueue returns immediately; the outcome arrives only through the listener
                // above.
                Coil.imageLoader(context).enqueue(imageRequest)
            } else {
                onComplete()
            }
        }
    }

    /**
     * The outer launch ends once the inner collector is started, which keeps running for as long
     * as the combined flows are collected. Each call starts another collector writing into the
     * same destination.
     */
    fun findNextDestination(
        appContext: Context,
        deepLinkUri: Uri?,
        pushNotificationExtras: String?,
        smiConversationIdExtras: String?,
    ) = viewModelScope.launch {
        // The deep link is logged without its query and fragment.
        Log.d("findNextDestination(pushNotificationExtras=$pushNotificationExtras, smiConversationIdExtras=$smiConversationIdExtras, deepLinkUriFromIntent=${deepLinkUri.withoutQuery()})")

        // This runs before the collector is launched, so any forced logout is started before a
        // destination is resolved.
        handleMfaUpgradeIfNeeded()

        // Each emission of either flow recomputes the destination on the IO dispatcher and
        // overwrites _destination, null included.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                migrationStateFlow,
                offlineCloseButtonClicked,
            ) { state, offlineScreenClosed ->
                if (state != LegacyBookingsMigrationState.COMPLETED) {
                    // The worker is scheduled on every emission whose state is not COMPLETED, so
                    // repeated emissions schedule it repeatedly.
                    RefetchLegacyBookingsFromOrdersApiWorker.schedule(appContext)
                }
                // Example: NOT_STARTED with the button not clicked emits null. After the click,
                // the same state yields a real destination.
                if (shouldShowMigrationScreen(state) && !offlineScreenClosed) {
                    null
                } else {
                    createDestinationFromState(pushNotificationExtras, smiConversationIdExtras, deepLinkUri).toConsumable()
                }
            }
                .onEach {
                    Log.i("Splash destination $it")
                }
                .collect(_destination)
        }
    }

    /**
     * Reads the login state at the moment of the call. A logged-out user with push extras but no
     * deep link still goes to Login.
     */
    internal suspend fun createDestinationFromState(
        pushNotificationExtras: String?,
        smiConversationIdExtras: String?,
        deepLinkUri: Uri?,
    ): SplashDestinationUiModel {
        return when (loginStateHandler.loginState.value) {
            LoginState.LOGGED_IN, LoginState.GUEST -> {
                findDestination(
                    pushNotificationExtras,
                    smiConversationIdExtras,
                    deepLinkUri,
                )
            }

            LoginState.LOGGED_OUT -> {
                if (deepLinkUri != null) {
                    findDestination(
                        pushNotificationExtras,
                        smiConversationIdExtras,
                        deepLinkUri,
                    )
                } else {
                    SplashDestinationUiModel.Login()
                }
            }
        }
    }

    /**
     * Push extras take precedence: the deep link is used only when extras are null. With neither
     * present, the main screen receives the conversation id, which may be null.
     */
    private suspend fun findDestination(
        pushNotificationExtras: String?,
        smiConversationIdExtras: String?,
        deepLinkUri: Uri?
    ): SplashDestinationUiModel {
        Log.d("findDestination(extras=$pushNotificationExtras, deepLinkUri=${deepLinkUri.withoutQuery()})")
        return when {
            pushNotificationExtras == null && deepLinkUri != null -> findDestinationForDeepLink(deepLinkUri)
            pushNotificationExtras != null -> findDestinationForPushNotification(pushNotificationExtras)
            else -> SplashDestinationUiModel.MainActivity(smiConversationIdExtras)
        }
    }

    /**
     * Only NOT_STARTED counts, so in-progress, failed or any other state lets navigation proceed.
     */
    internal fun shouldShowMigrationScreen(migrationState: LegacyBookingsMigrationState): Boolean {
        return migrationState == LegacyBookingsMigrationState.NOT_STARTED
    }

    /**
     * CheckIn and AddJourney both look up the order's first flight key and go to Journey when one
     * exists. They differ in the fallback: CheckIn falls back to the main screen, while AddJourney
     * opens the add-journey screen with the order id and last name.
     */
    private suspend fun findDestinationForDeepLink(deepLinkUri: Uri): SplashDestinationUiModel {
        Log.d("findDestinationForDeepLink(deepLinkUri=${deepLinkUri.withoutQuery()})")
        return when (val deepLink = deepLinkHandler.parse(deepLinkUri)) {
            is DeepLink.CheckIn -> {
                orderRepository.findFirstFlightKeyInFirstBoundInTheTheOrder(deepLink.orderId)
                    ?.let {
                        SplashDestinationUiModel.Journey(flightKey = it)
                    } ?: SplashDestinationUiModel.MainActivity(null)
            }

            is DeepLink.AddJourney -> {
                orderRepository.findFirstFlightKeyInFirstBoundInTheTheOrder(orderId = deepLink.orderId)
                    ?.let {
                        SplashDestinationUiModel.Journey(flightKey = it)
                    } ?: SplashDestinationUiModel.AddJourney(deepLink.orderId, deepLink.lastName)
            }

            is DeepLink.Payment -> {
                SplashDestinationUiModel.MainActivityWithPaymentsBrowser(
                    checkoutUrl = deepLink.checkoutUrl
                )
            }

            DeepLink.MainDefault -> {
                SplashDestinationUiModel.MainActivity(null)
            }

            is DeepLink.Auth -> {
                // The auth deep link's state and code are handed to the login screen.
                SplashDestinationUiModel.Login(deepLink.state, deepLink.authCode)
            }
        }
    }

    private suspend fun findDestinationForPushNotification(pushNotificationExtras: String): SplashDestinationUiModel {
        Log.d("findDestinationForPushNotification(pushNotificationExtras=$pushNotificationExtras)")
        // Any Throwable from parsing is logged, reported to analytics and turned into null, which
        // then falls through to the main screen.
        val pushNotificationsParseResult = try {
            PushNotificationService.getInstance()
                .parsePushNotification(pushNotificationExtras, OffsetDateTime.now())
        } catch (t: Throwable) {
            Log.e("Failed to call parsePushNotification", t)
            FirebaseGA4Analytics.trackException(t)
            null
        }
        // Both flight-bearing result types open the same Flight screen. Any other result, or null,
        // opens the main screen.
        return when (pushNotificationsParseResult) {
            is PushNotificationParseResult.BusinessUpgradeNotificationParseResult -> SplashDestinationUiModel.Flight(
                flightKey = pushNotificationsParseResult.flight.flightKey,
            )

            is PushNotificationParseResult.FlightNotificationParseResult -> SplashDestinationUiModel.Flight(
                flightKey = pushNotificationsParseResult.flight.flightKey,
            )

            else -> SplashDestinationUiModel.MainActivity(null)
        }
    }

    /**
     * Drops the query and fragment so logs show only scheme, authority and path; a null Uri gives
     * null.
     */
    private fun Uri?.withoutQuery(): String? =
        this?.buildUpon()?.clearQuery()?.fragment(null)?.build()?.toString()

    /**
     * Acts only for a fully logged-in user whose prefs report an upgrade from the old login;
     * guests and logged-out users are untouched. The app version code is saved before the
     * automatic logout is requested.
     */
    internal fun handleMfaUpgradeIfNeeded() {
        val prefs = SharedPrefsDataLocal.getInstance()
        val isLoggedIn = loginStateHandler.loginState.value == LoginState.LOGGED_IN

        if (prefs.wasUpgradedFromOldLogin() && isLoggedIn) {
            prefs.saveAppVersionCode()
            authService.logoutAutomatically()
        }
    }
}
