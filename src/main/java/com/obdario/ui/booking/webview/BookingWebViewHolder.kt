/*
 * Keeps one process-wide WebView for the embedded booking flow, together with its cookies, login
 * handoff, clients, JavaScript bridges and saved state. init creates the view, seeds cookies and
 * loads the booking page. Screens then call setupWebView, addWebViewToLayout and the restore and
 * clear methods as they attach and detach. Login, logout, profile and foreground events reload or
 * wipe the page, and native-to-page calls go through evaluateJavascript. When creation failed,
 * webView stays null and the methods that touch the view skip that work through null checks.
 */
package com.obdario.ui.booking.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.domain.auth.AuthService
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.login.LoginStateHandler
import com.obdario.ktx.ui.views.removeFromParent
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.github.kittinunf.fuel.util.encodeBase64ToString
import com.trustlyAndroidLibrary.TrustlyEventHandler
import com.trustlyAndroidLibrary.TrustlyJavascriptInterface

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

/**
 * The object holds a WebView built from a Context for the life of the process, which is what the
 * suppressed lint check warns about; the Context passed to init is the one kept.
 */
@SuppressLint("StaticFieldLeak")
object BookingWebViewHolder : KoinComponent {
    var requireRefresh = false
    var lastPageLoadedTimeStamp = 0L
    /**
     * Null until init succeeds, and it stays null if WebView creation throws. Only this object
     * assigns it.
     */
    var webView: WebView? = null
        private set

    private val authService: AuthService by inject()

    private var bookingWebViewClient: BookingWebViewClient? = null
    private var bookingWebChromeClient: BookingWebChromeClient? = null
    private var bookingJsInterface: BookingJavaScriptInterface? = null
    private var trustlyJsInterface: TrustlyJavascriptInterface? = null

    /**
     * Both values are read from remote config once, when the object is first accessed, so later
     * config changes do not affect the state-size check.
     */
    private val WEB_VIEW_STATE_KEY = RemoteConfService.getChromiumStateKey()
    private val MAX_WEB_VIEW_STATE_LENGTH_B = RemoteConfService.getMaxWebViewStateLengthB()
    /**
     * The getter runs on every getUrl call, so switching browser mode changes the tracking
     * parameters of the next URL built.
     */
    private val urlTrack: String
        get() = if (RemoteConfService.isBookingBrowserModeOn())
                "utm_source=app-browser&utm_medium=airline-app"
            else
                "utm_source=app-webview&utm_medium=airline-app"
    /**
     * This one instance is shared by isSafeToAuthBookingFlow and both clients, so every URL check
     * follows the same rules.
     */
    private val whitelistUriService =
        WhitelistUriService(
            RemoteConfService,
            FirebaseGA4Analytics
        )

    /**
     * Used as the path segment after the host, e.g. .../en/booking?...; stays "en" until init
     * reads the resource.
     */
    var urlLang = "en"
    /**
     * Starts as null, so the first hash passed to loadPageOnProfileChange always triggers a load.
     */
    @Volatile
    private var profileHash: String? = null

    /**
     * urlLang is set before initCookies because the cookie callback builds the page URL from it.
     * Any exception in these steps is tracked and shows the toast, and webView stays set if it was
     * created before the failure.
     */
    fun init(context: Context) {
        try {
            webView = WebView(context)
            urlLang = context.resources.getString(R.string.booking_flow_url_lang_parameter)
            initCookies()
            authBookingFlow()
        } catch (e: Exception) {
            // WebView could not be created, e.g. it is missing or outdated on the device
            FirebaseGA4Analytics.trackException(e)
            showMissingWebViewMessage(context)
        }
    }

    private fun initCookies() {
        Log.d("WEBVIEW: initCookies")

        // With the embedded flow off, no cookies are set and no page is loaded, so the view keeps
        // an empty URL.
        if (!RemoteConfService.embeddedBookingFlowEnabled()) return

        val cookieManager = CookieManager.getInstance()

        // The callback runs only after removal finishes, so the new cookies are not wiped by it,
        // and the page loads only after flush so the first request carries them.
        cookieManager.removeAllCookies {
            // Add authorization for backend
            if (!Configuration.isRelease()) {
                Log.d("WEBVIEW: set auth cookie")
                cookieManager.setCookie(".airline.example", "authorization=Basic ${":".encodeBase64ToString()}")
            }

            // Add last used cookie id for backend identification
            SharedPrefsDataLocal.getInstance().cookieId?.let { cookieId ->
                Log.d("WEBVIEW: set cookie_id")
                cookieManager.setCookie(".airline.example", "OBDARIO_COOKIE_ID=$cookieId")
            }

            cookieManager.flush()

            loadPage(loadBlank = false)
        }
    }

    /**
     * Tells the page who the user is. A logged-in user's token is fetched in a coroutine and
     * posted back to the view's thread before evaluating. The guest path evaluates directly, so
     * callers must already be on the UI thread.
     */
    fun authBookingFlow() {
        if (!RemoteConfService.embeddedBookingFlowEnabled()) return

        if (!isSafeToAuthBookingFlow()) return

        if (GlobalContext.get().get<LoginStateHandler>().isLoggedIn()) {
            GlobalScope.launch {
                val token = authService.getOrRefreshValidToken(true)
                Log.d("WEBVIEW: authBookingFlow")

                webView?.post {
                    webView?.evaluateJavascript(createJsStringForBookingFlowAppLoginEvents(token)) {
                        Log.d("WEBVIEW: mobileAppLoginSuccess: $it")
                    }
                }

            }
        } else {
            webView?.evaluateJavascript(createJsStringForBookingFlowAppLoginEvents(null)) {
                Log.d("WEBVIEW: mobileAppGuestLogin: $it")
            }
        }
    }

    /**
     * Returns true only for a non-blank current URL that the whitelist accepts as a booking URL.
     * Otherwise it logs and reports an IllegalStateException to analytics without throwing, so no
     * token is posted to other pages.
     */
    private fun isSafeToAuthBookingFlow(): Boolean {
        val url = webView?.url.orEmpty()

        if (url.isNotBlank() && whitelistUriService.isBookingUrl(url)) return true

        Log.e("WEBVIEW: authBookingFlow: Auth is only possible inside booking flow, url=$url")
        FirebaseGA4Analytics.trackException(IllegalStateException("WEBVIEW: authBookingFlow: Auth is only possible inside booking flow, url=$url"))

        return false
    }

    /**
     * Token "abc" gives window.postMessage({eventType:'mobileAppLoginSuccess',access_token:
     * 'abc'},document.location.origin); and null gives the guest event. The target origin is the
     * page's own origin.
     */
    fun createJsStringForBookingFlowAppLoginEvents(token: String?): String {
        return if (token != null) {
            "window.postMessage({eventType:" + "'mobileAppLoginSuccess'," + "access_token: '" + token + "'}" +
                    ",document.location.origin);"
        } else "window.postMessage({eventType:" + "'mobileAppGuestLogin'}" + ",document.location.origin);"
    }

    fun onAppEnteredForeground() {
        // on foreground, fetch data only when webview
        // is in blank state (i.e. fresh instance or new booking)
        if (inBlankState()) webView?.loadUrl(getUrl())
    }

    /**
     * Posted to the view's thread, then storage, cache, form data and history are wiped and the
     * default booking page is reloaded.
     */
    fun onLogout() {
        webView?.post { clearWebViewState(true) }
    }

    fun getUrl(dest: String? = null, loadBlank: Boolean = false): String =
        when {
            loadBlank -> {
                "https://www.airline.example/blank.txt"
            }
            dest != null -> {
                "https://${RemoteConfService.getNewBookingBaseUrl()}/$urlLang/booking?destination=$dest&hide-hamburger-menu=true&$urlTrack"
            }
            else -> {
                "https://${RemoteConfService.getNewBookingBaseUrl()}/$urlLang/booking?hide-hamburger-menu=true&$urlTrack"
            }
        }

    fun loadPage(loadBlank: Boolean) {
        val url = getUrl(loadBlank = loadBlank)
        Log.d("WEBVIEW: loadPage blank?=$loadBlank, url=$url")
        webView?.loadUrl(url)
    }

    fun loadPage(url: String) {
        Log.d("WEBVIEW: loadPage($url)")
        webView?.loadUrl(url)
    }

    /**
     * A repeated hash is a no-op; only a changed hash stores the new value and reloads the default
     * page.
     */
    fun loadPageOnProfileChange(nextProfileHash: String) {
        if (profileHash != nextProfileHash) {
            profileHash = nextProfileHash
            loadPage(loadBlank = false)
        }
    }

    fun onLogin() {
        // Reloads the default booking page so it picks up the new session, but only when the
        // embedded flow is enabled.
        if (RemoteConfService.embeddedBookingFlowEnabled()) loadPage(loadBlank = false)
    }

    private fun showMissingWebViewMessage(context: Context) {
        Toast.makeText(
            context,
            "Please install or update WebView",
            Toast.LENGTH_LONG
        )
        .show()
    }

    /**
     * The blank URL literal must match the one in getUrl. A null or empty URL also counts as
     * blank, which covers a view that has never loaded anything.
     */
    private fun inBlankState(): Boolean =
        webView?.url == "https://www.airline.example/blank.txt" ||
                webView?.url.isNullOrEmpty()


    /**
     * Saves into the caller's bundle, then reads the byte array under the remote-config key. For a
     * 500000-byte limit and a 600000-byte state, it logs 585kb (integer division), removes the
     * entry and clears web data without reloading.
     */
    fun saveWebViewState(outStateRef: Bundle) {
        webView?.let {
            Log.d("WEBVIEW: saveWebViewState")
            it.saveState(outStateRef)
            val stateArray = outStateRef.getByteArray(WEB_VIEW_STATE_KEY)
            if (stateArray != null && stateArray.size > MAX_WEB_VIEW_STATE_LENGTH_B) {
                Log.e("WEBVIEW: Can't save state: ${stateArray.size/1024}kb is too long")
                outStateRef.remove(WEB_VIEW_STATE_KEY)
                clearWebViewState(false)
            }
        }
    }

    /**
     * Restores history first, then reattaches both clients with the new screen's callbacks,
     * reusing existing client instances.
     */
    fun restoreWebViewSavedState(
        savedInstanceState: Bundle,
        webChromeCallback: BookingWebChromeClientCallback,
        webClientCallback: BookingWebViewClientCallback
    ) {
        webView ?: return
        Log.d("WEBVIEW: restoreWebViewSavedState")

        webView?.restoreState(savedInstanceState)

        restoreWebChromeClient(webChromeCallback)
        restoreWebViewClient(webClientCallback)
    }

    /**
     * WebStorage is process-wide, so deleteAllData affects every WebView in the app.
     * clearCache(true) also removes disk files.
     */
    private fun clearWebViewState(loadInitialPage: Boolean) {
        webView?.let {
            Log.d("WEBVIEW: clearWebViewState(loadInitialPage=$loadInitialPage)")
            // Deletes all data currently stored in all databases
            WebStorage.getInstance().deleteAllData()
            it.clearCache(true)
            it.clearFormData()
            it.clearHistory()
            if (loadInitialPage) it.loadUrl(getUrl())
        }
    }

    /**
     * Removes the view from the given holder, then from any other parent it may still have.
     */
    fun removeWebViewFromParent(webViewHolder: FrameLayout) {
        Log.d("WEBVIEW: removeWebViewFromParent")
        val wv: WebView = this.webView ?: return

        webViewHolder.removeView(wv)
        wv.removeFromParent()
    }

    /**
     * An existing client is reused with only its callback swapped. After clearWebChromeCallback
     * drops it, the next call builds a new one.
     */
    private fun restoreWebChromeClient(callback: BookingWebChromeClientCallback) {
        Log.d("WEBVIEW: restoreWebChromeClient")
        if (bookingWebChromeClient == null) {
            Log.d("WEBVIEW: create new WebChromeClient")
            bookingWebChromeClient = BookingWebChromeClient(whitelistUriService, callback)
        } else bookingWebChromeClient?.setCallback(callback)

        webView?.webChromeClient = bookingWebChromeClient
    }

    /**
     * Detaches the screen callback before dropping the client, so the client no longer points at
     * the screen.
     */
    fun clearWebChromeCallback() {
        Log.d("WEBVIEW: clearWebChromeCallback")
        bookingWebChromeClient?.setCallback(null)
        bookingWebChromeClient = null
    }

    /**
     * Works like restoreWebChromeClient: an existing client is reused, otherwise a new one is
     * built with the same whitelist service.
     */
    private fun restoreWebViewClient(callback: BookingWebViewClientCallback) {
        Log.d("WEBVIEW: restoreWebViewClient")
        if (bookingWebViewClient == null) {
            Log.d("WEBVIEW: create new WebViewClient")
            bookingWebViewClient = BookingWebViewClient(callback, whitelistUriService)
        } else bookingWebViewClient?.setCallback(callback)

        webView?.webViewClient = bookingWebViewClient!!
    }

    /**
     * Same detach-then-drop order as clearWebChromeCallback.
     */
    fun clearWebClientCallback() {
        Log.d("WEBVIEW: clearWebClientCallback")
        bookingWebViewClient?.setCallback(null)
        bookingWebViewClient = null
    }

    fun addWebViewToLayout(
        parent: FrameLayout,
        params: FrameLayout.LayoutParams
    ) {
        // A View can have only one parent, and addView throws if the child already has one.
        removeWebViewFromParent(parent) // just in case

        Log.d("WEBVIEW: addWebViewToLayout")
        this.webView?.let { parent.addView(it, params) }
    }

    /**
     * Applies settings, then the bridges, then the clients. The app's Configuration.userAgent is
     * appended to the existing agent after a space.
     */
    fun setupWebView(
        activity: Activity,
        webChromeCallback: BookingWebChromeClientCallback,
        webClientCallback: BookingWebViewClientCallback,
        bookingJsInterfaceCallback: BookingJavaScriptInterfaceCallback,
        trustlyJsInterfaceHandler: TrustlyEventHandler
    ) {
        webView ?: return
        Log.d("WEBVIEW: setupWebView")

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.allowFileAccess = false
        webView?.settings?.userAgentString = webView?.settings?.userAgentString + " " + Configuration.userAgent
        webView?.settings?.setSupportMultipleWindows(true)

        setupJavaScriptInterface(activity, bookingJsInterfaceCallback, trustlyJsInterfaceHandler)

        restoreWebChromeClient(webChromeCallback)
        restoreWebViewClient(webClientCallback)
    }

    /**
     * Old bridges are cleared first, then new ones are registered under "Android" and
     * "TrustlyAndroid", the global names that page scripts use.
     */
    fun setupJavaScriptInterface(
        activity: Activity,
        bookingJsInterfaceCallback: BookingJavaScriptInterfaceCallback,
        trustlyJsInterfaceHandler: TrustlyEventHandler
    ) {
        webView ?: return
        Log.d("WEBVIEW: setupJavaScriptInterface")

        // TrustlyJavascriptInterface is part of trustly sdk.
        clearJavaScriptInterface()

        bookingJsInterface = BookingJavaScriptInterface(
            bookingJsInterfaceCallback
        )
        trustlyJsInterface = TrustlyJavascriptInterface(
            activity,
            trustlyJsInterfaceHandler
        )

        webView?.addJavascriptInterface(bookingJsInterface!!, "Android")
        webView?.addJavascriptInterface(trustlyJsInterface!!, "TrustlyAndroid")
    }

    /**
     * The booking interface's clear() runs before its reference is dropped, so the old callback is
     * released.
     */
    fun clearJavaScriptInterface() {
            Log.d("WEBVIEW: clearJavaScriptInterface")

            webView?.removeJavascriptInterface("TrustlyAndroid")
            trustlyJsInterface = null

            webView?.removeJavascriptInterface("Android")
            bookingJsInterface?.clear()
            bookingJsInterface = null
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    fun setVisibility(visibility: Int) {
        val wv = webView ?: return
        Log.d("WEBVIEW: setVisibility $visibility")
        wv.visibility = visibility
    }

    /**
     * Calls a function that the page defines on window.nativeBridge; the callback only logs the
     * script's result.
     */
    fun jsSetAppHideStatus(invisible: Boolean) {
        val wv = webView ?: return

        Log.d("WEBVIEW: jsSetAppHideStatus invisible=$invisible")
        wv.evaluateJavascript("window.nativeBridge.setAppHideStatus($invisible);") {
            Log.d("WEBVIEW: jsSetAppHideStatus returns: $it")
        }
    }

    fun jsOnBackPressed() {
        val wv = webView ?: return

        Log.d("WEBVIEW: jsOnBackPressed")
        wv.evaluateJavascript("window.nativeBridge.onBackPressed();") {
            Log.d("WEBVIEW: jsOnBackPressed returns: $it")
        }
    }

    fun jsHideHamburgerMenu() {
        val wv = webView ?: return

        Log.d("WEBVIEW: jsHideHamburgerMenu")
        wv.evaluateJavascript("window.nativeBridge.onShowHamburgerMenu(false);") {
            Log.d("WEBVIEW: jsHideHamburgerMenu returns: $it")
        }
    }

    /**
     * Steps back through the page's own JavaScript history rather than through WebView.goBack.
     */
    fun jsHistoryBack() {
        val wv = webView ?: return

        Log.d("WEBVIEW: jsHistoryBack")
        wv.evaluateJavascript("window.history.back();") {
            Log.d("WEBVIEW: jsHistoryBack returns:  $it")
        }
    }
}
