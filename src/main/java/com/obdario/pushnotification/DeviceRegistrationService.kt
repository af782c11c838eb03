/*
 * Keeps this installation's record at the push notification backend in step with app and login
 * events from the event bus. Handlers update three flags (Play services availability, whether
 * notifications are wanted, and the last token received), then call checkGoogleTokenAndRegister or
 * registerDevice. Those either enqueue RegistrationJobIntentService to request a token, post the
 * device payload, or delete the device. A GoogleTokenReceivedEvent carrying a new token triggers
 * the device post, and a logged-in start also links the member to the installation guid. Every
 * request is asynchronous, and only its outcome is logged to performance tracking.
 */
package com.obdario.pushnotification

import android.app.Activity
import android.content.Intent

import com.obdario.BackendPerformanceTracking
import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.Util
import com.obdario.backend.Operation
import com.obdario.data.common.remote.ApiGwKeyIdHolder
import com.obdario.event.AddAJourneyWithLastNameEvent
import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.event.AppStartGuest
import com.obdario.event.AppStartLoggedIn
import com.obdario.event.AppStartLoggedOut
import com.obdario.event.CredentialsUpdatedEvent
import com.obdario.event.Event
import com.obdario.event.GoogleTokenReceivedEvent
import com.obdario.event.LoginSuccessEvent
import com.obdario.event.LogoutDoneEvent
import com.obdario.login.CredentialsHandler
import com.obdario.service.ObdarioInstallationGuid
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpPost
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Being an object, the init block runs on first access, so no handler fires before something
 * touches this singleton.
 */
object DeviceRegistrationService {
    /**
     * Request code passed to the Play services error dialog.
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    private var playServicesAvailable = false
    private var notificationsEnabled = false
    /**
     * Empty means no token yet, which checkGoogleTokenAndRegister treats as a reason to request
     * one; logout resets it to empty.
     */
    private var googleToken = ""

    init {
        Event.getBus().register(this)
    }

    /**
     * Sent without a member token; the response is only logged, with no retry and no change to the
     * flags.
     */
    private fun registerDeviceToPNS() {
        val headers: Map<String, String> = generateHeadersForPNS()
        val body = generateDeviceRegisterPayloadForPNS().toString()
        val backendCallTime = DateTime.now()
        val operation = Operation.PNS_REGISTER_DEVICE
        "${Configuration.PUSH_NOTIFICATION_BASE_URL}/device"
                .httpPost()
                .header(headers)
                .body(body)
                .response { request, response, result ->
                    logResponse(request, response, operation, backendCallTime)
                }
    }

    /**
     * The cache is cleared synchronously before the DELETE is sent, so it stays cleared even if
     * the request fails.
     */
    private fun removeDeviceFromPNS() {
        PNRRegistrationCache.clearCache()
        val installationGuid = ObdarioInstallationGuid.getInstallationGuid().toString()
        val headers: Map<String, String> = generateHeadersForPNS()
        val backendCallTime = DateTime.now()
        val operation = Operation.PNS_REMOVE_DEVICE
        "${Configuration.PUSH_NOTIFICATION_BASE_URL}/device/$installationGuid"
                .httpDelete()
                .header(headers)
                .response { request, response, result ->
                    logResponse(request, response, operation, backendCallTime)
                }
    }

    /**
     * Does nothing when CredentialsHandler.token is null; otherwise it posts the installation guid
     * inside a one-element guids array, with the token as the oauth_token header.
     */
    fun registerMemberToPNS() {
        CredentialsHandler.token?.let { token ->
            val guid = ObdarioInstallationGuid.getInstallationGuid()
            val headers: Map<String, String> = generateHeadersForPNS(token)
            val body = JSONObject().put("guids", JSONArray().put(guid)).toString()
            val backendCallTime = DateTime.now()
            val operation = Operation.PNS_REGISTER_MEMBER
            "${Configuration.PUSH_NOTIFICATION_BASE_URL}/member"
                    .httpPost()
                    .header(headers)
                    .body(body)
                    .response { request, response, result ->
                        logResponse(request, response, operation, backendCallTime)
                    }
        }
    }

    /**
     * Only status 200 counts as success; any other status, including other 2xx codes, is logged as
     * a failure with the response message.
     */
    internal fun logResponse(request: Request, response: Response, operation: Operation, backendCallTime: DateTime) {
        if (response.statusCode == 200) {
            BackendPerformanceTracking.logBackendPerformance(
                    true, backendCallTime, response, operation, request.method.toString())
        } else {
            BackendPerformanceTracking.logBackendPerformance(
                    false, backendCallTime, response, operation,
                    request.method.toString(), null, response.responseMessage)
        }
    }

    /**
     * googleToken is sent as it is, so the payload carries an empty token when registration
     * happens before one arrives, e.g. when Play services are unavailable.
     */
    private fun generateDeviceRegisterPayloadForPNS(): JSONObject {
        val data = JSONObject()
        data.put("guid", ObdarioInstallationGuid.getInstallationGuid().toString())
        data.put("version", "1.36.0")
        data.put("buildNumber", "3042")
        data.put("countryCode", Util.countryCode(ObdarioApplication.context))
        data.put("lang", Locale.getDefault().language)
        data.put("token", googleToken)
        data.put("platform", "ANDROID")

        return data
    }

    /**
     * Shared by the register, remove and member calls; each one looks up the key id for
     * PNS_REGISTER_DEVICE, and x-api-key is left out when that lookup returns null.
     */
    fun generateHeadersForPNS(token: String? = null): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        headers["Accept-Encoding"] = "gzip"
        token?.let { headers["oauth_token"] = it }
        ApiGwKeyIdHolder.getApigwKeyIdByOperation(Operation.PNS_REGISTER_DEVICE)?.let {
            headers["x-api-key"] = it
        }

        return headers
    }

    /**
     * Each app-start variant rechecks Play services, which may show a resolution dialog on the
     * given activity, and enables notifications before registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStartLoggedOut) {
        checkPlayServices(event.baseActivity)
        notificationsEnabled = true
        checkGoogleTokenAndRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStartGuest) {
        checkPlayServices(event.baseActivity)
        notificationsEnabled = true
        checkGoogleTokenAndRegister()
    }

    /**
     * The member link is sent right away with the current credentials token and does not wait for
     * the device registration result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStartLoggedIn) {
        checkPlayServices(event.baseActivity)
        notificationsEnabled = true
        checkGoogleTokenAndRegister()
        registerMemberToPNS()
    }

    /**
     * A repeated token is ignored so the same payload is not posted twice. A new token is stored
     * before registerDevice reads it, and if notifications are off at that moment the device is
     * deleted instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GoogleTokenReceivedEvent) {
        if (googleToken == event.token) {
            return
        }
        googleToken = event.token
        registerDevice()
    }

    /**
     * Leaves notificationsEnabled unchanged; if it is still false, this call ends in
     * removeDeviceFromPNS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddAJourneyWithLastNameEvent) {
        checkGoogleTokenAndRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddAJourneyWithLastNameSuccessEvent) {
        notificationsEnabled = true
        checkGoogleTokenAndRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        notificationsEnabled = true
        checkGoogleTokenAndRegister()
    }

    /**
     * The token and flag must be cleared before registerDevice runs; otherwise it would post the
     * device again instead of deleting it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutDoneEvent) {
        val unregisterGCMIntent = Intent(ObdarioApplication.context, RegistrationJobIntentService::class.java)
        unregisterGCMIntent.putExtra(RegistrationJobIntentService.actionKey, RegistrationJobIntentService.deleteAction)
        RegistrationJobIntentService.enqueueWork(ObdarioApplication.context, unregisterGCMIntent)
        googleToken = ""
        notificationsEnabled = false
        registerDevice()
    }

    /**
     * Only the device step reruns here; the member link is not resent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CredentialsUpdatedEvent) {
        checkGoogleTokenAndRegister()
    }

    /**
     * Without Play services no job is enqueued, so no token request is made.
     */
    private fun requestGoogleToken() {
        if (playServicesAvailable) {
            val intent = Intent(ObdarioApplication.context, RegistrationJobIntentService::class.java)
            RegistrationJobIntentService.enqueueWork(ObdarioApplication.context, intent)
        }
    }

    /**
     * Google's dialog is shown only for user-resolvable errors, and getErrorDialog may return
     * null. Every non-success result clears the flag, so later checks skip token requests.
     */
    private fun checkPlayServices(activity: Activity) {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(ObdarioApplication.context)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            }
            playServicesAvailable = false
        } else {
            playServicesAvailable = true
        }
    }

    /**
     * A token is requested only when all three hold: Play services available, notifications on,
     * and no token yet. Otherwise the device step runs at once; e.g. with Play services missing
     * and notifications on, the device is posted with an empty token.
     */
    private fun checkGoogleTokenAndRegister() {
        if (playServicesAvailable && notificationsEnabled && googleToken.isEmpty()) {
            requestGoogleToken()
        } else {
            registerDevice()
        }
    }

    /**
     * notificationsEnabled alone decides between posting the device and deleting it.
     */
    private fun registerDevice() {
        if (notificationsEnabled) {
            registerDeviceToPNS()
        } else {
            removeDeviceFromPNS()
        }
    }
}
