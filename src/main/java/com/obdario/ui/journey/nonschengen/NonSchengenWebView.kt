/*
 * A WebView that hosts a check-in web page and reports its outcome to Kotlin observers through
 * flows. configureWebView must run first: it applies the settings, registers the "Android" and
 * "TrustlyAndroid" script bridges, installs the booking clients, and resets cookies before loading
 * the URL. The page then calls back through the bridge. Status and acceptance JSON is parsed into
 * webViewState and checkInResult, the auth token or a guest login is injected once the booking
 * flow reports it is ready, and JavaScript alerts are held under a UUID until a bottom-sheet click
 * resolves them. destroyWebView detaches everything before the view is destroyed.
 */
package com.obdario.ui.journey.nonschengen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.net.toUri
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.getDefaultJsonFormat
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.ktx.ui.context.openDeepLink
import com.obdario.ktx.ui.kotlin.runOnUiThread
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.ui.booking.webview.BookingWebChromeClient
import com.obdario.ui.booking.webview.BookingWebChromeClientCallback
import com.obdario.ui.booking.webview.BookingWebViewClient
import com.obdario.ui.booking.webview.BookingWebViewClientCallback
import com.obdario.ui.booking.webview.BookingWebViewHolder
import com.obdario.ui.journey.checkin.NonSchengenJavaScriptInterface
import com.obdario.ui.journey.checkin.NonSchengenJavaScriptInterfaceCallback
import com.obdario.ui.journey.nonschengen.model.JsConfirmBottomSheetUiModel
import com.obdario.ui.journey.nonschengen.model.OnAcceptCheckInResponse
import com.obdario.ui.journey.nonschengen.model.StatusResponse
import com.obdario.ui.journey.nonschengen.model.WebViewConfiguration
import com.obdario.util.BrowserUtil
import com.trustlyAndroidLibrary.TrustlyEventHandler
import com.trustlyAndroidLibrary.TrustlyJavascriptInterface
import com.trustlyAndroidLibrary.TrustlySDKEventObject
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The constructor's whitelistUriService is used only by isSafeToAuth; the two clients built in
 * configureWebView get their own instances. Camera permission and file choosing are passed up to
 * the host through the two lambdas, which receive the callbacks the web content is waiting on.
 */
@SuppressLint("ViewConstructor")
class NonSchengenWebView constructor(
    private val whitelistUriService: WhitelistUriService =
        WhitelistUriService(
            remoteConfigService = RemoteConfService,
            firebaseGa4Analytics = FirebaseGA4Analytics
        ),
    private val requestCameraPermission: (callback: (Boolean) -> Unit) -> Unit,
    private val openFileChooser: (title: CharSequence, callback: (Uri?) -> Unit) -> Unit,
    context: Context,
) : WebView(context),
    NonSchengenJavaScriptInterfaceCallback,
    BookingWebViewClientCallback,
    BookingWebChromeClientCallback,
    TrustlyEventHandler {

    @Volatile
    private var authToken: String? = null

    /**
     * A non-null value marks the view as configured, which makes configureWebView run only once.
     */
    private var checkInJavaScriptInterface: NonSchengenJavaScriptInterface? = null

    private var trustlyJsInterface: TrustlyJavascriptInterface? = null

    /**
     * Starts at LOADING and moves to CHECK_IN_LOADED or ERROR as the page reports status or fails.
     */
    private val _webViewState: MutableStateFlow<WebViewPageState> =
        MutableStateFlow(WebViewPageState.LOADING)

    val webViewState: StateFlow<WebViewPageState> = _webViewState


    /**
     * With replay = 1, a collector that subscribes after a result was emitted still receives the
     * latest one.
     */
    private val _checkInResult: MutableSharedFlow<Consumable<CheckInResult>> =
        MutableSharedFlow(replay = 1)

    val checkInResult: Flow<Consumable<CheckInResult>> = _checkInResult

    /**
     * Holds the JsResult of the pending alert together with the UUID shown in the sheet, so that a
     * click is applied only to the alert it was shown for. A newer alert overwrites an older one
     * that was never answered.
     */
    @Volatile
    private var uuidToAndJsResult: Pair<String, JsResult>? = null
    private val _jsConfirmBottomSheetUiModel = MutableStateFlow<UiViewState<JsConfirmBottomSheetUiModel>>(UiViewState.Idle)
    val jsConfirmBottomSheetUiModel: StateFlow<UiViewState<JsConfirmBottomSheetUiModel>> = _jsConfirmBottomSheetUiModel
    /**
     * Gives false whenever the state is not a result, for example Idle.
     */
    val isJsConfirmBottomSheetVisible = jsConfirmBottomSheetUiModel.map {
        it.asResult()?.data?.isVisible ?: false
    }

    /**
     * With status true and two flight segments, flightIds holds the two segmentIds and errorReason
     * is null. With status false, the ids are still passed, but the reason is FCOM_SUCCESS_FALSE.
     * A successful parse leaves webViewState unchanged.
     */
    override fun onAcceptCheckIn(json: String) {
        runCatching {
            val response = getDefaultJsonFormat().decodeFromJsonString<OnAcceptCheckInResponse>(json)
            sendCheckInResult(
                isSuccess = response.status,
                flightIds = response.flightIds.map { it.segmentId },
                passengerIds = response.travelerIds.map { it.passengerId },
                errorReason = if (response.status) null else NonSchengenCheckInResultErrorReason.FCOM_SUCCESS_FALSE
            )
        }.onFailure {
            // Malformed JSON both moves the page to ERROR and emits a failed result, so observers
            // of either flow see the failure.
            Log.e("NON_SCHENGEN: Failed to parse onAcceptCheckIn response")
            FirebaseGA4Analytics.trackException(it)
            _webViewState.value = WebViewPageState.ERROR
            sendCheckInResult(false, errorReason = NonSchengenCheckInResultErrorReason.INVALID_JSON)
        }
    }

    /**
     * A parsed status of false and a parse failure both end in ERROR, but they emit different
     * reasons: CHECK_IN_LOAD_FAILED or INVALID_JSON.
     */
    override fun onCheckInLoaded(statusResponse: String) {
        runCatching {
            val response = getDefaultJsonFormat().decodeFromJsonString<StatusResponse>(statusResponse)
            if (response.status) {
                _webViewState.value = WebViewPageState.CHECK_IN_LOADED
            } else {
                _webViewState.value = WebViewPageState.ERROR
                sendCheckInResult(false, errorReason = NonSchengenCheckInResultErrorReason.CHECK_IN_LOAD_FAILED)
            }
        }.onFailure {
            FirebaseGA4Analytics.trackException(it)
            _webViewState.value = WebViewPageState.ERROR
            sendCheckInResult(false, errorReason = NonSchengenCheckInResultErrorReason.INVALID_JSON)
        }
    }

    /**
     * The token is pushed only when the page reports that its booking flow is ready, so the
     * injected script has a listener to receive it.
     */
    override fun doOnBookingFlowInitialized() {
        Log.d("NON_SCHENGEN: doOnBookingFlowInitialized")
        sendAuthTokenOrGuest(authToken)
    }

    /**
     * Defaults to true and stays true until the page turns it off. The client reads it through
     * isWhiteListCheckEnabled.
     */
    @Volatile
    private var whiteListCheckEnabled: Boolean = true

    override fun onWhiteListEnabledJsEvent(enabled: Boolean) {
        this.whiteListCheckEnabled = enabled
    }

    /**
     * Any load error ends the check-in as failed, and the reason tells an offline device apart
     * from other WebView errors.
     */
    override fun onReceivedErrorInWebView(isDeviceOffline: Boolean) {
        _webViewState.value = WebViewPageState.ERROR
        sendCheckInResult(
            isSuccess = false,
            errorReason = if (isDeviceOffline) NonSchengenCheckInResultErrorReason.WEB_VIEW_OFFLINE
            else NonSchengenCheckInResultErrorReason.WEB_VIEW_ERROR
        )
    }

    override fun onPageStartedInWebView() {
        Log.d("NON_SCHENGEN: onPageStartedInWebView")
    }

    override fun onPageFinishedInWebView() {
        Log.d("NON_SCHENGEN: onPageFinishedInWebView")
    }

    /**
     * Launched from the view's context with NEW_TASK and SINGLE_TOP. A link that cannot be handled
     * is recorded as a crash-report custom key.
     */
    override fun tryToOpenDeepLinkFromWebView(url: String) {
        runOnUiThread {
            context?.openDeepLink(
                deepLink = url.toUri(),
                flagsDetail = { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK },
                trackUnsupportedDeepLink = {
                    FirebaseGA4Analytics.setCustomKey("UNSUPPORTED_DEEP_LINK", it.toString())
                }
            )
        }
    }

    override fun isWhiteListCheckEnabled(): Boolean {
        return whiteListCheckEnabled
    }

    override fun openUrlInBrowser(url: String) {
        runOnUiThread {
            Log.d("NON_SCHENGEN: openUrlInBrowser($url)")
            context?.let { BrowserUtil.openURLInBrowser(it, url) }
        }
    }

    override fun onNewWindowCreated() {
        // no-op
    }

    /**
     * Opens the Trustly checkout URL outside the WebView, using the activity supplied in the SDK
     * event. If no app can handle it, the failure is only logged.
     */
    override fun onTrustlyCheckoutRedirect(eventObject: TrustlySDKEventObject?) {
        runOnUiThread {
            Log.d("WEBVIEW: onTrustlyCheckoutRedirect eventObject: $eventObject")
            // A null event is ignored.
            eventObject ?: return@runOnUiThread

            val trustlyCheckoutUrl = eventObject.url
            val uri: Uri = trustlyCheckoutUrl.toUri();
            val intent = Intent(Intent.ACTION_VIEW, uri);

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;

            try {
                eventObject.activity.startActivity(intent);
            } catch (exception: ActivityNotFoundException) {
                Log.e("WEBVIEW: onTrustlyCheckoutRedirect failed $exception")
            }
        }
    }

    override fun onTrustlyCheckoutAbort(eventObject: TrustlySDKEventObject?) {
    }

    override fun onTrustlyCheckoutSuccess(eventObject: TrustlySDKEventObject?) {
    }

    override fun onTrustlyCheckoutError(eventObject: TrustlySDKEventObject?) {
    }


    /**
     * With a null JsResult, nothing is stored and no sheet is shown. Otherwise a fresh UUID ties
     * the sheet to this result.
     */
    override fun showJsAlertView(message: String?, result: JsResult?) {
        result?.let {
            val uuid = UUID.randomUUID().toString()
            uuidToAndJsResult = Pair(uuid, it)
            _jsConfirmBottomSheetUiModel.value = UiViewState.result(
                JsConfirmBottomSheetUiModel(isVisible = true, message = message, uuid = uuid)
            )
        }
    }

    /**
     * Returning true reports the request as handled. The callback is answered later by the host
     * through requestCameraPermission.
     */
    override fun onCameraPermissionRequest(callback: (Boolean) -> Unit): Boolean {
        requestCameraPermission(callback)
        return true
    }

    override fun onShowFileChooser(
        fileChooserParams: WebChromeClient.FileChooserParams?,
        callback: (Uri?) -> Unit
    ): Boolean {
        // With no chooser parameters, the host receives an empty title.
        openFileChooser(fileChooserParams?.title ?: "", callback)
        return true
    }

    /**
     * Every outcome, whether success or failure, goes through this single emitter as a
     * CheckInResult wrapped for single consumption.
     */
    private fun sendCheckInResult(
        isSuccess: Boolean,
        flightIds: List<String> = emptyList(),
        passengerIds: List<String> = emptyList(),
        errorReason: NonSchengenCheckInResultErrorReason?
    ) {
        _checkInResult.tryEmit(
            CheckInResult(
                isSuccess = isSuccess,
                flightIds = flightIds,
                passengerIds = passengerIds,
                errorReason = errorReason
            ).toConsumable()
        )
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun configureWebView(webViewConfiguration: WebViewConfiguration, activity: Activity) {
        // A second call returns here and ignores its new configuration, including the auth token.
        if (checkInJavaScriptInterface != null) return // configured already
        this.authToken = webViewConfiguration.authToken

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
            // The app identifier is appended to the default agent string, not substituted for it.
            userAgentString = userAgentString + " " + Configuration.userAgent
            mediaPlaybackRequiresUserGesture = false
            setSupportMultipleWindows(true)
        }
        checkInJavaScriptInterface = NonSchengenJavaScriptInterface(this).also {
            // The names "Android" and "TrustlyAndroid" must match those passed to
            // removeJavascriptInterface in destroyWebView.
            addJavascriptInterface(it, "Android")
        }
        trustlyJsInterface = TrustlyJavascriptInterface(activity, this).also {
            addJavascriptInterface(it, "TrustlyAndroid")
        }
        webViewClient = BookingWebViewClient(
            callback = this@NonSchengenWebView,
            whitelistUriService = WhitelistUriService(
                remoteConfigService = RemoteConfService,
                firebaseGa4Analytics = FirebaseGA4Analytics
            )
        )
        webChromeClient = BookingWebChromeClient(
            whitelistUriService = WhitelistUriService(
                remoteConfigService = RemoteConfService,
                firebaseGa4Analytics = FirebaseGA4Analytics
            ),
            callback = this
        )

        // The URL is loaded only in the cookie callback, after the old cookies are cleared and the
        // new ones are set and flushed, so the first request carries the configured cookies.
        initCookies(webViewConfiguration.cookies) {
            loadUrl(webViewConfiguration.url)
        }
    }

    /**
     * If the UUID does not match, the stored JsResult is not confirmed but is still dropped and
     * the sheet is hidden. For example, a click from a stale sheet "a" while "b" is pending
     * discards "b" unanswered.
     */
    fun onConfirmPopUpConfirmClick(expectedUUID: String) {
        uuidToAndJsResult?.let { (uuid, jsResult) ->
            if (uuid == expectedUUID) {
                runOnUiThread { jsResult.confirm() }
                Log.d("NON_SCHENGEN: Invoked for confirm() for $expectedUUID")
            }
        }
        // The pending alert is cleared on every click, matched or not.
        uuidToAndJsResult = null
        hideBottomSheet()
    }

    /**
     * Mirrors the confirm path, except that a matching UUID resolves the alert with cancel().
     */
    fun onConfirmPopUpCancelClick(expectedUUID: String) {
        uuidToAndJsResult?.let { (uuid, jsResult) ->
            if (uuid == expectedUUID) {
                runOnUiThread { jsResult.cancel() }
                Log.d("NON_SCHENGEN: Invoked for cancel() for $expectedUUID")
            }
        }
        uuidToAndJsResult = null
        hideBottomSheet()
    }

    /**
     * The bridges are removed and the client callbacks are cleared before destroy(), so late
     * events from the page no longer reach this view.
     */
    fun destroyWebView() {
        removeJavascriptInterface("Android")
        checkInJavaScriptInterface?.clear()
        checkInJavaScriptInterface = null

        removeJavascriptInterface("TrustlyAndroid")
        trustlyJsInterface = null

        (webViewClient as? BookingWebViewClient)?.setCallback(null)
        (webChromeClient as? BookingWebChromeClient)?.setCallback(null)
        webChromeClient = null

        destroy()
    }

    /**
     * Each pair is a URL and a cookie string for that URL. CookieManager is process-wide, so
     * removeAllCookies also clears cookies set by other WebViews in the app.
     */
    private fun initCookies(cookies: List<Pair<String, String>>, cb: () -> Unit) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies {
            cookies.forEach {
                cookieManager.setCookie(it.first, it.second)
            }
            cookieManager.flush()
            cb()
        }
    }

    @SuppressLint("RequiresFeature")
    private fun sendAuthTokenOrGuest(token: String?) {
        runOnUiThread {
            Log.d("NON_SCHENGEN: onToken")

            // Nothing is sent to the page unless its current URL passes the booking-URL check.
            if (isSafeToAuth()) {
                if (token != null) {
                    evaluateJavascript(
                        BookingWebViewHolder.createJsStringForBookingFlowAppLoginEvents(token),
                        { value -> Log.d("NON_SCHENGEN:logged-in response:" + value) }
                    )
                } else {
                    evaluateJavascript(
                        BookingWebViewHolder.createJsStringForBookingFlowAppLoginEvents(null),
                        { value -> Log.d("NON_SCHENGEN:guest response:" + value) }
                    )
                }
            } else {
                Log.e("NON_SCHENGEN: Current url unsafe to auth")
            }
        }
    }

    /**
     * Reads url inside the runOnUiThread block of the caller, as WebView requires. A null or blank
     * URL yields false.
     */
    private fun isSafeToAuth(): Boolean {
        val currentUrl = url
        return !currentUrl.isNullOrBlank() && whitelistUriService.isBookingUrl(currentUrl)
    }

    /**
     * Keeps the last message and UUID but sets isVisible to false. If the state holds no result,
     * it falls back to Idle.
     */
    private fun hideBottomSheet() {
        val data = _jsConfirmBottomSheetUiModel.value.asResult()?.data?.copy(isVisible = false)
        if (data != null) {
            _jsConfirmBottomSheetUiModel.value = UiViewState.result(data)
        } else {
            _jsConfirmBottomSheetUiModel.value = UiViewState.idle()
        }
    }
}
