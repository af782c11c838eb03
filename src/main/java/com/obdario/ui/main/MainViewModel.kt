/*
 * Backs the main screen by passing order, account, consent, permission, push and live-chat
 * requests to injected services, and by exposing bottom sheet state, login state, a retry-check-in
 * event stream and a Custom Tabs intent builder to the UI. At construction it starts two
 * collectors in viewModelScope: one logs connectivity changes, and the other reloads the booking
 * web view whenever the profile-derived string changes. The Custom Tabs path binds to the browser
 * service on the first call only. The session callback it creates force-updates whichever order ID
 * was stored most recently, so later calls only need to swap that ID. Bottom sheet state goes
 * Idle, then Loading, then Result for check-in results, or straight to Result for the
 * denied-boarding info, and hideBottomSheet keeps shown data while marking it hidden. onCleared
 * unbinds the service and releases the callback.
 */
package com.obdario.ui.main

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.order.remote.LinkOrderResultState
import com.obdario.domain.account.AccountService
import com.obdario.domain.consents.ConsentsService
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.mutableLiveDataOf
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.network.NetworkConnection
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.ui.booking.webview.BookingWebViewHolder
import com.obdario.ui.journey.nonschengen.NonSchengenMapper
import com.obdario.ui.journey.nonschengen.model.MainActivityBottomSheetUiModel
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResult
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetAction.TryAgainCheckIn
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetUiModel
import com.obdario.ui.journey.nonschengen.model.VoluntaryDeniedBoardingInfoBottomSheetUiModel
import com.obdario.ui.main.custom_tabs.MmbBrowserCustomTabsCallBack
import com.obdario.ui.more.livechat.SmiService
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.VoluntaryDeniedBoardingNote
import com.obdario.ui.permissions.UserType
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.permissions.PermissionsHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The push registration service, dispatcher provider and login handler have defaults (a singleton,
 * the default provider and the Koin root scope), so only the remaining services must be passed in,
 * while tests can still replace all of them.
 */
class MainViewModel(
    private val orderService: OrderService,
    private val consentsService: ConsentsService,
    val accountService: AccountService,
    private val smiService: SmiService,
    private val pushNotificationRegistrationService: PushNotificationRegistrationService = PushNotificationRegistrationService.getInstance(),
    private val whitelistUriService: WhitelistUriService,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().scopeRegistry.rootScope.get(),
    application: Application
) : AndroidViewModel(application) {

    /**
     * A non-null value means binding was already requested, which stops initCustomTabIntentBuilder
     * from binding twice; onCleared unbinds it.
     */
    private var serviceConnection: CustomTabsServiceConnection? = null
    /**
     * Created only once the browser service connects, and cleared in onCleared so the session
     * stops calling back into this view model.
     */
    private var mmbBrowserCallBack: MmbBrowserCustomTabsCallBack? = null
    /**
     * LiveData so the service callback can publish with postValue from whatever thread it runs on;
     * the UI reads it as a Flow.
     */
    private val _customTabIntentBuilder = mutableLiveDataOf<CustomTabsIntent.Builder>()
    val customTabIntentBuilder: Flow<CustomTabsIntent.Builder> = _customTabIntentBuilder.asFlow()
    /**
     * Written by initCustomTabIntentBuilder and read inside the Custom Tabs callback, so the
     * callback always sees the latest order even though the session was built for an earlier one.
     */
    private val orderIdRef = AtomicReference<OrderId?>()
    /**
     * Joins member number, names and tier into one string, and a null profile maps to an empty
     * string. distinctUntilChanged means the web view reloads only when one of these fields
     * actually changes, including when a profile disappears.
     */
    private val profileHash = accountService.profile.map { profile ->
        if (profile == null) return@map ""
        "${profile.memberNumber}${profile.firstname}${profile.lastname}${profile.tier}"
    }.distinctUntilChanged()

    private val _mainActivityBottomSheetState = MutableStateFlow<UiViewState<MainActivityBottomSheetUiModel>>(UiViewState.Idle)
    val mainActivityBottomSheetState: StateFlow<UiViewState<MainActivityBottomSheetUiModel>> = _mainActivityBottomSheetState
    /**
     * replay = 1 lets a collector that subscribes after the emit still receive the latest retry
     * request.
     */
    private val _tryAgainCheckIn = MutableSharedFlow<Consumable<TryAgainCheckIn>>(replay = 1)
    val tryAgainCheckIn: Flow<Consumable<TryAgainCheckIn>> = _tryAgainCheckIn
    private val account = accountService.profile.value

    val nonSchengenUtil = NonSchengenMapper()

    val loginState = loginStateHandler.loginState

    /**
     * Must stay below the property initializers, because Kotlin runs initializers and init blocks
     * in declaration order, and profileHash would still be null if this ran first.
     */
    init {
        observeProfileChangeForBookingFlow()
        observeNetworkConnection()
    }

    fun getPushNotificationsEnableDialog() = pushNotificationRegistrationService.pushNotificationsEnableDialog
    fun getConsentsFetchResultFlow() = consentsService.fetchResult
    fun getInitialPermissions() = PermissionsHelper.getInitialPermissions()

    /**
     * Only logs each online/offline value; flowOn moves the upstream collection to the IO
     * dispatcher.
     */
    private fun observeNetworkConnection() {
        NetworkConnection.isOnlineFlow
            .onEach { Log.d("Is online:$it") }
            .flowOn(dispatcherProvider.io())
            .launchIn(viewModelScope)
    }

    /**
     * Unbinds with the same application context that was used for binding, then drops both
     * references before the base cleanup runs.
     */
    override fun onCleared() {
        serviceConnection?.let {
            ObdarioApplication.context.unbindService(it)
        }
        mmbBrowserCallBack?.clear()
        serviceConnection = null
        mmbBrowserCallBack = null
        super.onCleared()
    }

    fun updateBookings() {
        orderService.launchRefreshOrders(false)
    }

    fun updateOrder(orderId: OrderId, forceUpdate: Boolean = false) {
        orderService.launchUpdateOrder(orderId, forceUpdate)
    }

    /**
     * Runs on IO, and any failure is logged and reported to analytics instead of propagating, so
     * callers get no result or error back.
     */
    fun updateOrFetchBooking(orderId: OrderId) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                orderService.updateOrFetchOrder(orderId)
            } catch (t: Throwable) {
                Log.e("Failed to updateOrFetchBooking", t)
                FirebaseGA4Analytics.trackException(t)
            }
        }
    }

    /**
     * Hides the current sheet before emitting, so the retry starts with no result sheet on screen.
     */
    fun tryAgainCheckIn(tryAgainCheckIn: TryAgainCheckIn) {
        viewModelScope.launch {
            hideBottomSheet()
            _tryAgainCheckIn.emit(tryAgainCheckIn.toConsumable())
        }
    }

    /**
     * The profile mapping runs on IO, and each change switches to the main dispatcher because
     * loading a page in the web view must happen there.
     */
    private fun observeProfileChangeForBookingFlow() {
        profileHash.onEach {
            withContext(dispatcherProvider.main()) {
                BookingWebViewHolder.loadPageOnProfileChange(it)
            }
        }.flowOn(dispatcherProvider.io()).launchIn(viewModelScope)
    }

    fun initCustomTabIntentBuilder(orderId: OrderId) {
        // Stored before the early return, so a repeat call with an already bound service still
        // redirects the callback to this order.
        orderIdRef.set(orderId)
        if (serviceConnection != null) {
            return
        }
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // Warms up the browser process, and the callback forces an update of the stored
                // order whenever the session reports back.
                client.warmup(0L)
                mmbBrowserCallBack = MmbBrowserCustomTabsCallBack {
                    orderIdRef.get()?.let { updateOrder(it, true) }
                }
                val session = client.newSession(mmbBrowserCallBack)
                val builder = CustomTabsIntent.Builder(session)
                // The builder is published only after the connection succeeds, so nothing is
                // emitted until the service connects.
                _customTabIntentBuilder.postValue(builder)
            }

            override fun onServiceDisconnected(name: ComponentName) = Unit
        }
        // Binds specifically to the Chrome package, and serviceConnection is recorded right after
        // the bind call.
        CustomTabsClient.bindCustomTabsService(ObdarioApplication.context,
            "com.android.chrome", connection)
        serviceConnection = connection
    }

    /**
     * Returns a Deferred of the input pair together with the fetch result, so the caller can match
     * results to requests. For guests, push registration is also notified after the fetch.
     */
    fun fetchBookingAsync(orderIdLastnamePair: OrderIdLastnamePair) = viewModelScope.async {
        withContext(dispatcherProvider.io()) {
            val result = orderService.fetchOrder(orderIdLastnamePair.orderId, orderIdLastnamePair.lastname)
            if (loginStateHandler.loginState.value == LoginState.GUEST) {
                PushNotificationRegistrationService.getInstance().onAppStartGuest()
            }
            orderIdLastnamePair to result
        }
    }

    /**
     * With no profile loaded it returns ERROR_NETWORK without calling the service; otherwise it
     * links using the profile's first name and the supplied last name.
     */
    fun linkOrderAsync(orderId: OrderId, lastName: String) = viewModelScope.async {
        withContext(dispatcherProvider.io()) {
            val account = accountService.profile.value
                ?: return@withContext LinkOrderResultState.ERROR_NETWORK

            orderService.linkOrder(
                OrderIdLastnamePair.of(orderId, lastName),
                account.firstname, lastName
            )
        }
    }

    fun forceUpdateGuestData() {
        accountService.launchUpdateAccountData(forceUpdate = true)
    }

    fun clearPushNotificationsEnableDialogFlow() {
        pushNotificationRegistrationService.clearPushNotificationsEnableDialogFlow()
    }

    fun findAndSavePassengerIdByFirstName(
        recLoc: OrderIdLastnamePair,
        firstName: String
    ) {
        orderService.findAndSavePassengerIdByCurrentAppUserFirstName(recLoc, firstName)
    }

    fun clearExpiredBookings() {
        orderService.clearExpiredOrders()
    }

    /**
     * isNewUser only matters for logged-in users: a guest with isNewUser = true still gets
     * GUEST_USER, while a logged-in user gets NEW_USER.
     */
    fun getUserType(isNewUser: Boolean): UserType {
            return if (isLoggedIn()) {
                if (isNewUser) { UserType.NEW_USER } else { UserType.LOGGED_IN_USER }
            } else {
                UserType.GUEST_USER
            }
    }

    /**
     * Only a shown Result is changed, by flipping its model's isBottomSheetVisible flag to false and keeping the
     * data. Any other state, such as Loading, resets to Idle.
     */
    fun hideBottomSheet() {
        val updatedState = when (val current = _mainActivityBottomSheetState.value) {
            is UiViewState.Result<MainActivityBottomSheetUiModel> -> when (val data = current.data) {
                is NonSchengenCheckInResultBottomSheetUiModel ->
                    current.copy(data = data.copy(isBottomSheetVisible = false))
                is VoluntaryDeniedBoardingInfoBottomSheetUiModel ->
                    current.copy(data = data.copy(isBottomSheetVisible = false))
                // The when lists every data type with no else, so adding a bottom sheet model type
                // requires a branch here before this compiles.
                null -> UiViewState.Idle
            }
            else -> UiViewState.Idle
        }
        _mainActivityBottomSheetState.value = updatedState
    }

    fun showNonSchengenCheckInResult(checkInResult: NonSchengenCheckInResult) {
        // Sets Loading first so the UI can show progress while the forced order update runs on the
        // default dispatcher.
        viewModelScope.launch(dispatcherProvider.default()) {
            _mainActivityBottomSheetState.value = UiViewState.Loading
            // A failed update is tracked and turned into false, so the sheet is still built from
            // whatever order data is already stored.
            val isOrderFullyEligibleChecked = try {
                orderService.updateOrderAndWait(orderId = checkInResult.orderFlightKey.orderId, true)
            } catch (t: Throwable) {
                FirebaseGA4Analytics.trackException(t)
                Log.e("Failed to update Order", t)
                false
            }

            // Read after the update so the model reflects refreshed data whenever the update
            // succeeded.
            val order = orderService.getOrder(orderId = checkInResult.orderFlightKey.orderId)
            val bottomSheetUiModel = nonSchengenUtil.createNonSchengenCheckInResultBottomSheetUiModel(
                checkInResult = checkInResult,
                order = order,
                didUpdateOrder = isOrderFullyEligibleChecked
            )

            // The mapper picks the event name and reason from the same inputs used for the sheet,
            // and the reason is sent under the "event_label" parameter.
            val (eventName, reason) = nonSchengenUtil.getAnalyticsReason(bottomSheetUiModel, checkInResult, order, isOrderFullyEligibleChecked)
            FirebaseGA4Analytics.trackEventWithParam(eventName, "event_label", reason)

            _mainActivityBottomSheetState.value = UiViewState.result(bottomSheetUiModel)
        }
    }

    private fun isLoggedIn() = loginStateHandler.isLoggedIn()

    fun hasNotAnsweredConsentGroups(): Boolean {
        return consentsService.hasNotAnsweredConsentGroups()
    }

    /**
     * The helper is consulted only when the caller's flag is true; its answer is logged at error
     * level before being returned.
     */
    fun needToCheckPermissions(activity: Activity, extraNeedToCheckPermissions: Boolean): Boolean =
        if (!extraNeedToCheckPermissions) false
        else PermissionsHelper.needToRequestInitialPermissions(activity)
            .also {Log.e("PERMISSIONS - needToRequestInitialPermissions: $it")}

    fun isCheckoutUrlSafe(url: String): Boolean = whitelistUriService.isUrlSafeToOpenInWebView(url)

    suspend fun createConversationOpener(conversationId: String) = smiService.createConversationOpener(conversationId)

    fun cancelSmiConversationEndListener() {
        smiService.cancelConversationEndListener()
    }

    /**
     * Replaces any current state, including Loading from a pending check-in, and that pending
     * coroutine will later overwrite this sheet with its own result.
     */
    fun showVoluntaryDeniedBoardingInfo(voluntaryDeniedBoardingNote: VoluntaryDeniedBoardingNote) {
        val updatedState = VoluntaryDeniedBoardingInfoBottomSheetUiModel(
            voluntaryDeniedBoardingNote = voluntaryDeniedBoardingNote,
            isBottomSheetVisible = true
        )
        _mainActivityBottomSheetState.value = UiViewState.result(updatedState)
    }

}
