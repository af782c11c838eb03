/*
 * Exposes booking-page hooks to JavaScript running in the WebView. Query methods answer the page
 * directly with fixed values. Event methods log the call and pass it on to an optional
 * BookingJavaScriptInterfaceCallback. The checkout bridge methods only log their event object.
 * Every forward uses a safe call, so once clear() has dropped the callback the page still gets
 * answers, but its events reach nobody.
 */
package com.obdario.ui.booking.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.obdario.logger.Log
import org.json.JSONObject

class BookingJavaScriptInterface(private var callback: BookingJavaScriptInterfaceCallback?) {

    @JavascriptInterface
    @Keep
    fun isMenuButtonShown(): Boolean {
        Log.d("WEBVIEW: isMenuButtonShown")
        // Menu button is disabled for WebView
        return false
    }

    @JavascriptInterface
    @Keep
    fun isBackButtonShown(): Boolean {
        Log.d("WEBVIEW: isBackButtonShown")
        // Unlike the menu button, the back button is always reported as shown.
        return true
    }

    @JavascriptInterface
    @Keep
    fun goBack() {
        Log.d("WEBVIEW: goBack")
        // Android runs JavaScript interface methods on a WebView background thread, so callback
        // implementations cannot assume they are on the main thread.
        callback?.onGoBackJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun addBooking(booking: String) {
        Log.d("WEBVIEW: addBooking $booking")
        callback?.onAddBookingJsEvent(booking)
    }

    @JavascriptInterface
    @Keep
    fun bookingFlowInitialized() {
        Log.d("WEBVIEW: bookingFlowInitialized")
        callback?.onBookingFlowInitialisedJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun appInfo(): String {
        Log.d("WEBVIEW: appInfo")
        // Builds a JSON object with version and buildNumber keys from values fixed in code, and
        // returns it to the page as a string.
        val jsonObject = JSONObject()
        jsonObject.put("version", "3.0.2")
        jsonObject.put("buildNumber", 3463)
        return jsonObject.toString()
    }

    @JavascriptInterface
    @Keep
    fun setWhiteListEnabled(enabled: Boolean) {
        Log.d("WEBVIEW: setWhiteListEnabled $enabled")
        callback?.onWhiteListEnabledJsEvent(enabled)
    }

    @JavascriptInterface
    @Keep
    fun processingStarted() {
        Log.d("WEBVIEW: processingStarted")
        callback?.onProcessStartedJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun processingEnded() {
        Log.d("WEBVIEW: processingEnded")
        callback?.onProcessEndedJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun trustlySDKBridge(eventObject: TrustlySDKEventObject) {
        // Only logs the event object; no checkout event is forwarded to the callback.
        Log.v("WEBVIEW: js interface trustlySDKBridge eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    fun onTrustlyCheckoutSuccess(eventObject: TrustlySDKEventObject) {
        Log.v("WEBVIEW: js interface onTrustlyCheckoutSuccess eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    fun onTrustlyCheckoutRedirect(eventObject: TrustlySDKEventObject?) {
        Log.v("WEBVIEW: js interface onTrustlyCheckoutRedirect eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    fun onTrustlyCheckoutAbort(eventObject: TrustlySDKEventObject?) {
        Log.v("WEBVIEW: js interface onTrustlyCheckoutAbort eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    fun onTrustlyCheckoutError(eventObject: TrustlySDKEventObject?) {
        Log.v("WEBVIEW: js interface onTrustlyCheckoutError eventObject$eventObject")
    }

    fun clear() {
        // After this, queries are still answered but goBack, addBooking and the other events are
        // silently dropped.
        callback = null
    }

    companion object
}
