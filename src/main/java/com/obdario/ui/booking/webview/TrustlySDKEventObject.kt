/*
 * Lists the checkout event types, each paired with the name of the matching
 * BookingJavaScriptInterface method.
 */
package com.obdario.ui.booking.webview

/**
 * Event object of the Trustly SDK bridge.
 */
class TrustlySDKEventObject {
    enum class TrustlyEventType(private val eventName: String) {
        SUCCESS("onTrustlyCheckoutSuccess"),
        REDIRECT("onTrustlyCheckoutRedirect"),
        ABORT("onTrustlyCheckoutAbort"),
        ERROR("onTrustlyCheckoutError");

        companion object
    }
}
