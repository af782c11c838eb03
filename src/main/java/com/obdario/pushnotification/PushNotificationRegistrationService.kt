/*
 * Keeps this device registered with a push notification backend over HTTP, and passes the same
 * Firebase messaging token to the live chat service. One shared instance follows the login state.
 * Guest or logged-in states check Google Play Services, turn notifications on, and then either
 * request a token through WorkManager or register the device. The logged-in state also links the
 * installation guid to the member. Logout turns notifications off and deletes the device. Booking
 * record locators are registered separately by registerPNRsToPNS, which sends only entries that
 * differ from a locally cached copy.
 */
package com.obdario.pushnotification

import androidx.work.WorkManager
import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.common.remote.ApiGwKeyIdHolder
import com.obdario.data.order.OrderListItem
import com.obdario.data.order.OrderRepository
import com.obdario.data.pushnotification.model.PNRRegistrationCacheValue
import com.obdario.domain.auth.AuthService
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.pushnotification.fcm.FCMRegistrationWorker
import com.obdario.service.ObdarioInstallationGuid
import com.obdario.ui.more.livechat.SmiService
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.GlobalContext

/**
 * The constructor is private, so instances come only from getInstance. getInstance never passes
 * loginStateHandler, so it always comes from the Koin root scope.
 */
class PushNotificationRegistrationService private constructor(
    private val orderRepository: OrderRepository,
    private val passengerService: PassengerService,
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().scopeRegistry.rootScope.get(),
    private val smiService: SmiService,
) {
    /**
     * Chooses the branch in registerDevice. It is set true on guest or login and false on logout.
     */
    @Volatile
    private var notificationsEnabled: Boolean = false
    /**
     * Null means Play Services has not been checked yet. checkPlayServices fills it once and never
     * checks again.
     */
    @Volatile
    private var playServicesAvailable: Boolean? = null
    /**
     * Request code carried inside the dialog event so the receiving screen can match the
     * resolution result.
     */
    val playServicesResolutionRequest = 9000
    /**
     * An empty string means no token has arrived yet. checkFirebaseMessagingTokenAndRegister uses
     * that to decide whether to ask for one.
     */
    @Volatile
    private var firebaseMessagingToken: String = ""
    /**
     * Serializes registerPNRsToPNS. Without it, two runs could diff against the same old cache,
     * send overlapping payloads and then overwrite each other's saved cache.
     */
    private val registrationMutex: Mutex = Mutex()

    /**
     * replay = 1 lets a collector that subscribes after checkPlayServices has run still receive
     * the last dialog event.
     */
    @Volatile
    private var _pushNotificationsEnableDialog: MutableSharedFlow<Consumable<DisplayPushNotificationEnableDialogEvent>>? =
        MutableSharedFlow(replay = 1)
    @Volatile
    var pushNotificationsEnableDialog: Flow<Consumable<DisplayPushNotificationEnableDialogEvent>>? =
        _pushNotificationsEnableDialog
        private set
    /**
     * Backs the login-state collector and member registration. Nothing here cancels it, so it
     * lives as long as the singleton.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    companion object {
        @Volatile
        private var INSTANCE: PushNotificationRegistrationService? = null

        fun getInstance(
            orderRepository: OrderRepository = OrderRepository.getInstance(),
            passengerService: PassengerService = PassengerService.getInstance(),
            smiService: SmiService = GlobalContext.get().scopeRegistry.rootScope.get(),
        ): PushNotificationRegistrationService {
            // Double-checked locking over the volatile INSTANCE. Only the first call's arguments
            // are used; later arguments are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PushNotificationRegistrationService(
                    orderRepository = orderRepository,
                    passengerService = passengerService,
                    smiService = smiService,
                ).also { INSTANCE = it }
            }
        }
    }

    /**
     * Every emitted login state, including the first, runs the matching handler. collectLatest
     * cancels a handler still running when a newer state arrives, but these handlers hand their
     * network work to other scopes or WorkManager.
     */
    init {
        coroutineScope.launch {
            loginStateHandler.loginState.collectLatest {
                when (it) {
                    LoginState.LOGGED_OUT -> onLogout()
                    LoginState.LOGGED_IN -> onAppStartLoggedIn()
                    LoginState.GUEST -> onAppStartGuest()
                }
            }
        }
    }

    /**
     * Reads the current order list and the cached registrations, then posts only new or changed
     * locators.
     */
    suspend fun registerPNRsToPNS() {
        registrationMutex.withLock {
            val currentBookings = orderRepository.getOrderList()
            val pnrCache = PNRRegistrationCache.getOrCreateCache()
            // A null result means no order list or nothing changed. In that case no request is
            // made and the cache stays as it was.
            val pnrsPayloadData = generateRegisterPNRsPayloadForPNS(currentBookings, pnrCache)
                ?: return

            (Configuration.PUSH_NOTIFICATION_BASE_URL + "/pnr")
                .httpPost()
                .header(generateHeadersForPNS())
                .body(pnrsPayloadData.first.toString())
                .let { request ->
                    withContext(Dispatchers.IO) { request.awaitResponseResult(ByteArrayDeserializer()) }
                }
                .let { (_, response, result) ->
                    when (response.statusCode) {
                        // The cache is saved only on 200. On any other status the old cache
                        // remains, so the next call resends the same entries. The saved map holds
                        // every current booking that has a ttl, so bookings that disappeared drop
                        // out of the cache.
                        200 -> PNRRegistrationCache.saveCache(pnrsPayloadData.second)
                        else -> logResponse(result)
                    }
                }
        }
    }

    /**
     * After this call, checkPlayServices skips its emit through the safe call, and readers of
     * pushNotificationsEnableDialog get null.
     */
    fun clearPushNotificationsEnableDialogFlow() {
        _pushNotificationsEnableDialog = null
        pushNotificationsEnableDialog = null
    }

    private fun logResponse(result: Result<*, FuelError>) {
        // component2 is the error side of the Result. Successful responses log nothing.
        result.component2()?.let {
            FirebaseGA4Analytics.trackException(it)
        }
    }

    private fun generateDeviceRegisterPayloadForPNS(): JSONObject {
        val payload = JSONObject()
        payload.put("guid", ObdarioInstallationGuid.getInstallationGuid().toString())
        payload.put("version", "3.0.2")
        payload.put("buildNumber", "3463")
        // A new CountryCodesRepository is built on every payload.
        val regionCode = CountryCodesRepository(
            ObdarioApplication.context,
            SharedPrefsDataLocal.getInstance(),
            PhoneNumberUtil.createInstance(ObdarioApplication.context)
        ).getRegionCode()
        payload.put("countryCode", regionCode)
        payload.put("lang", Locale.getDefault().language)
        // This can be empty. When Play Services is unavailable,
        // checkFirebaseMessagingTokenAndRegister registers straight away without a token.
        payload.put("token", firebaseMessagingToken)
        payload.put("platform", "ANDROID")
        return payload
    }

    /**
     * Member registration is the only caller that adds oauth_token. The x-api-key for the
     * device-registration operation is attached to every request and left out when the lookup
     * returns null.
     */
    private fun generateHeadersForPNS(oauthToken: String? = null): Map<String, String> {
        val headers: MutableMap<String, String> = mutableMapOf()
        headers.put("Accept", "application/json")
        headers.put("Content-Type", "application/json")
        headers.put("Accept-Encoding", "gzip")
        oauthToken?.let { headers.put("oauth_token", it) }
        ApiGwKeyIdHolder.getApigwKeyIdByOperation(Operation.PNS_REGISTER_DEVICE)
            ?.let { headers.put("x-api-key", it) }
        return headers
    }

    fun onAppStartGuest() {
        // Must run before checkFirebaseMessagingTokenAndRegister, which reads
        // playServicesAvailable.
        checkPlayServices()
        notificationsEnabled = true
        checkFirebaseMessagingTokenAndRegister()
    }

    fun onAppStartLoggedIn() {
        // Same sequence as the guest path, plus member registration.
        checkPlayServices()

        notificationsEnabled = true
        checkFirebaseMessagingTokenAndRegister()
        registerMemberToPNS()
    }

    /**
     * Links this installation guid to the logged-in member. It stops quietly when no valid OAuth
     * token can be obtained.
     */
    private fun registerMemberToPNS() {
        coroutineScope.launch {
            val authService: AuthService = GlobalContext.get().scopeRegistry.rootScope.get()
            val oAuthToken = authService.getOrRefreshValidToken(false) ?: return@launch

            val guids = JSONObject()
                .put("guids", JSONArray().put(ObdarioInstallationGuid.getInstallationGuid()))
                .toString()
            (Configuration.PUSH_NOTIFICATION_BASE_URL + "/member")
                .httpPost()
                .header(generateHeadersForPNS(oAuthToken))
                .body(guids)
                .response { _, _, result ->
                    logResponse(result)
                }
        }
    }

    fun onFCMTokenReceived(token: String) {
        // A repeated identical token is ignored, so it never causes a second registration.
        if (firebaseMessagingToken == token) {
            return
        }
        Log.d("onFCMTokenReceived")
        firebaseMessagingToken = token
        // Notifications may be off at this point, for example before any login state.
        // registerDevice then takes the removal branch.
        registerDevice()
    }

    /**
     * Enqueues the registration worker with true, then clears the token and turns notifications
     * off. That makes registerDevice delete the device and remove the live chat token.
     */
    fun onLogout(
    ) {
        try {
            WorkManager.getInstance(ObdarioApplication.context)
                .enqueue(FCMRegistrationWorker.buildWorkRequest(true))
            firebaseMessagingToken = ""
            notificationsEnabled = false
            registerDevice()
        } catch (e: Exception) {
            // Any exception from enqueuing or unregistering is only logged, so logout continues.
            Log.e("Failed to unregister device from PNS", e)
        }
    }

    private fun checkPlayServices() {
        if (playServicesAvailable != null) {
            return
        }

        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(ObdarioApplication.context)
        // Any non-SUCCESS result stores false. A dialog event is emitted only when the error is
        // user-resolvable.
        playServicesAvailable = if (result != ConnectionResult.SUCCESS) {
            Log.i("DRS: This device does not support Google Play Services. Google Cloud Messaging won't work.")
            if (googleAPI.isUserResolvableError(result)) {
                GlobalScope.launch {
                    _pushNotificationsEnableDialog?.emit(
                        DisplayPushNotificationEnableDialogEvent(
                            result,
                            playServicesResolutionRequest
                        ).toConsumable()
                    )
                }
            }
            false
        } else {
            true
        }
    }

    fun onFfNumberSaved() {
        checkFirebaseMessagingTokenAndRegister()
    }

    /**
     * When Play Services is true, notifications are enabled and the token is empty, a token is
     * requested and registration waits for onFCMTokenReceived. In every other case registration
     * happens now. A held token is re-registered; without Play Services the device registers with
     * an empty token.
     */
    private fun checkFirebaseMessagingTokenAndRegister() {
        if (playServicesAvailable == true &&
            notificationsEnabled &&
            firebaseMessagingToken.isEmpty()
        ) {
            requestFirebaseMessagingToken()
        } else {
            registerDevice()
        }
    }

    private fun requestFirebaseMessagingToken() {
        if (playServicesAvailable == true) {
            WorkManager.getInstance(ObdarioApplication.context)
                .enqueue(FCMRegistrationWorker.buildWorkRequest(null, true))
        }
    }

    private fun registerDevice() {
        // Registers with the backend and live chat when enabled. Otherwise it removes both.
        when (notificationsEnabled) {
            true -> {
                registerDeviceToPNS()
                smiService.registerPushNotificationToken(firebaseMessagingToken)
            }

            else -> {
                removeDeviceFromPNS()
                smiService.removePushNotificationToken()
            }
        }
    }

    /**
     * Fire-and-forget asynchronous request; only failures are reported.
     */
    private fun registerDeviceToPNS() {
        val deviceJson: JSONObject = generateDeviceRegisterPayloadForPNS()
        (Configuration.PUSH_NOTIFICATION_BASE_URL + "/device")
            .httpPost()
            .header(generateHeadersForPNS())
            .body(deviceJson.toString())
            .response { _, _, result -> logResponse(result) }
    }

    private fun removeDeviceFromPNS() {
        // Clearing the cache first means that after re-enabling, registerPNRsToPNS sees every
        // booking as changed and resends all of them.
        PNRRegistrationCache.clearCache()
        val installationGuid = ObdarioInstallationGuid.getInstallationGuid().toString()
        (Configuration.PUSH_NOTIFICATION_BASE_URL + "/device/$installationGuid")
            .httpDelete()
            .header(generateHeadersForPNS())
            .response { _, _, result -> logResponse(result) }
    }

    /**
     * Example: the cache holds A (ttl 100) and the bookings are A (ttl 100, same names) plus a new
     * B. The payload then contains only B, while the returned map holds both A and B. If both were
     * unchanged, the list would be empty and the result null.
     */
    private suspend fun generateRegisterPNRsPayloadForPNS(
        currentBookings: List<OrderListItem>?,
        pnrCache: Map<OrderId, PNRRegistrationCacheValue>,
    ): Pair<JSONObject, Map<OrderId, PNRRegistrationCacheValue>>? {
        val installationGuid = ObdarioInstallationGuid.getInstallationGuid()
        val newPNRCache: MutableMap<OrderId, PNRRegistrationCacheValue> = mutableMapOf()
        return currentBookings?.mapNotNull { b ->
            val orderId = b.orderId
            val newCacheValue = getPNRRegistrationCacheValueForPNR(b)
            // A booking with no departure time is left out of both the payload and the new cache.
            if (newCacheValue != null) {
                newPNRCache[orderId] = newCacheValue
                val v = pnrCache[orderId]
                // Data-class equality, so a change in ttl or either name triggers a resend.
                if (v != newCacheValue)
                    JSONObject().apply {
                        put("recLoc", orderId)
                        put("ttl", newCacheValue.ttl)
                        put("firstName", newCacheValue.firstName)
                        put("lastName", newCacheValue.lastName)
                    } else null
            } else null
        }?.takeIf { it.isNotEmpty() }?.let {
            JSONObject().apply {
                put("guid", installationGuid)
                put("reclocs", JSONArray().apply {
                    it.forEach { item -> put(item) }
                })
            } to newPNRCache
        }
    }

    // The registration expires two days after the latest departure of the order.
    private suspend fun getPNRRegistrationCacheValueForPNR(listItem: OrderListItem): PNRRegistrationCacheValue? {
        // Takes the latest last-flight departure across all bounds, adds two days and stores it as
        // epoch seconds. No bounds with a departure gives null.
        return listItem.bounds
            .mapNotNull {
                it.lastFlight?.departure?.dateTime
            }
            ?.maxOrNull()
            ?.plusDays(2L)
            ?.toInstant()
            ?.epochSecond?.let {
                // The passenger may be null. The names are then null but still take part in the
                // cache comparison.
                val passenger =
                    passengerService.findCurrentAppUserPassengerForOrder(listItem.orderId, listItem.passengers)

                PNRRegistrationCacheValue(
                    ttl = it,
                    firstName = passenger?.firstName,
                    lastName = passenger?.lastName,
                )
            }
    }
}
