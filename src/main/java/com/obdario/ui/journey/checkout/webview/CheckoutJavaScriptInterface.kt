/*
 * Exposes methods that page JavaScript in the checkout WebView can call. Each call is logged, and
 * back, processing-start, processing-end and whitelist-toggle events are forwarded to a swappable
 * callback. The callback is a nullable var, so events are silently dropped while none is set. The
 * Trustly event hooks are accepted but only logged, and the two query methods give the page fixed
 * answers.
 */
package com.obdario.ui.journey.checkout.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.obdario.logger.Log
import com.obdario.ui.booking.webview.TrustlySDKEventObject

class CheckoutJavaScriptInterface (
    private var callback: CheckoutJavaScriptInterfaceCallback?
) {
    /**
     * Replaces the receiver of forwarded events; passing null detaches it, so later JavaScript
     * calls only log.
     */
    fun setJsInterfaceCallback(callback: CheckoutJavaScriptInterfaceCallback?) {
        this.callback = callback
    }

    /**
     * WebView runs annotated bridge methods on its own background thread, not the main thread, so
     * callback implementations must switch threads before touching views.
     */
    @JavascriptInterface
    @Keep
    fun isMenuButtonShown(): Boolean {
        Log.d("WEBVIEW: isMenuButtonShown")
        // This is a fixed answer, so the page always treats the menu button as hidden.
        return false
    }

    @JavascriptInterface
    @Keep
    fun isBackButtonShown(): Boolean {
        Log.d("WEBVIEW: isBackButtonShown")
        return true
    }

    @JavascriptInterface
    @Keep
    fun goBack() {
        Log.d("WEBVIEW: goBack")
        callback?.onGoBackJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun processingStarted() {
        Log.d("WEBVIEW: processingStarted")
        callback?.onProcessingStartedJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun processingEnded() {
        Log.d("WEBVIEW: processingEnded")
        callback?.onProcessingEndedJsEvent()
    }

    @JavascriptInterface
    @Keep
    fun setWhiteListEnabled(enabled: Boolean) {
        Log.d("WEBVIEW: setWhiteListEnabled $enabled")
        // The flag is passed through unchanged; what enabling whitelist checking does is left to
        // the callback.
        callback?.onSetWhiteListCheckEnabledJsEvent(enabled)
    }

    @JavascriptInterface
    @Keep
    // Only logs the event object.
    fun trustlySDKBridge(eventObject: TrustlySDKEventObject) {
        Log.d("WEBVIEW: js Interface trustlySDKBridge eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    // Only logs the event object.
    fun onTrustlyCheckoutSuccess(eventObject: TrustlySDKEventObject) {
        Log.d("WEBVIEW: js Interface onTrustlyCheckoutSuccess eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    // Only logs the event object.
    fun onTrustlyCheckoutRedirect(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: js Interface onTrustlyCheckoutRedirect eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    // Only logs the event object.
    fun onTrustlyCheckoutAbort(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: js Interface onTrustlyCheckoutAbort eventObject$eventObject")
    }

    @JavascriptInterface
    @Keep
    // Only logs the event object.
    fun onTrustlyCheckoutError(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: js Interface onTrustlyCheckoutError eventObject$eventObject")
    }

    companion object
}
