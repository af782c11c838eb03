// Stand-in for Trustly's Android SDK (not served by any registry): the object a web view exposes to
// page scripts; a script reports a checkout event by its type and URL, and the handler hears it.
package com.trustlyAndroidLibrary

import android.app.Activity
import android.webkit.JavascriptInterface

class TrustlyJavascriptInterface(
    private val activity: Activity,
    private val handler: TrustlyEventHandler,
) {
    @JavascriptInterface
    fun handleTrustlyEvent(type: String?, url: String?) {
        val event = url?.let { TrustlySDKEventObject(activity, it) }
        when (type) {
            "redirect" -> handler.onTrustlyCheckoutRedirect(event)
            "success" -> handler.onTrustlyCheckoutSuccess(event)
            "abort" -> handler.onTrustlyCheckoutAbort(event)
            else -> handler.onTrustlyCheckoutError(event)
        }
    }
}
