// Stand-in for Trustly's Android SDK (not served by any registry): the listener that the app's web
// views implement to hear the Trustly checkout events of a page.
package com.trustlyAndroidLibrary

interface TrustlyEventHandler {
    fun onTrustlyCheckoutRedirect(eventObject: TrustlySDKEventObject?)
    fun onTrustlyCheckoutAbort(eventObject: TrustlySDKEventObject?)
    fun onTrustlyCheckoutSuccess(eventObject: TrustlySDKEventObject?)
    fun onTrustlyCheckoutError(eventObject: TrustlySDKEventObject?)
}
