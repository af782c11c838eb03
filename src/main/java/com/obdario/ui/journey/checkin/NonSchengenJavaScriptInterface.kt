/*
 * Exposed to page JavaScript. Each annotated method logs the call and forwards it to the callback.
 * @Keep keeps the method names the script calls by from being removed or renamed when the app is
 * shrunk. These methods run on the WebView's JavaScript thread, not the main thread. After
 * clear(), events are still logged but dropped.
 */
package com.obdario.ui.journey.checkin

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.obdario.logger.Log

class NonSchengenJavaScriptInterface(
    private var cb: NonSchengenJavaScriptInterfaceCallback?
) {
    fun clear() {
        cb = null
    }

    @Keep
    @JavascriptInterface
    fun bookingFlowInitialized() {
        Log.d("NON_SCHENGEN: bookingFlowInitialized")
        cb?.doOnBookingFlowInitialized()
    }

    @Keep
    @JavascriptInterface
    fun setWhiteListEnabled(enabled: Boolean) {
        Log.d("NON_SCHENGEN: setWhiteListEnabled $enabled")
        cb?.onWhiteListEnabledJsEvent(enabled)
    }

    @Keep
    @JavascriptInterface
    fun onCheckInLoaded(statusResponse: String) {
        Log.d("NON_SCHENGEN: onCheckInLoaded statusResponse = $statusResponse")
        cb?.onCheckInLoaded(statusResponse)
    }

    @Keep
    @JavascriptInterface
    fun onAcceptCheckIn(json: String) {
        Log.d("NON_SCHENGEN: onAcceptCheckIn $json")
        cb?.onAcceptCheckIn(json)
    }

    companion object
}
