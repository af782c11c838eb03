/*
 * Receives page events and navigation decisions from BookingWebViewClient, and tells it whether
 * whitelist checks apply.
 */
package com.obdario.ui.booking.webview

interface BookingWebViewClientCallback {
    // return TRUE if we want to check the url against whitelist
    // return FALSE if we don't care about the whitelist and permit opening any url
    fun isWhiteListCheckEnabled(): Boolean

    /**
     * isDeviceOffline is true only for host-lookup failures.
     */
    fun onReceivedErrorInWebView(isDeviceOffline: Boolean)
    fun onPageStartedInWebView()
    fun onPageFinishedInWebView()
    fun tryToOpenDeepLinkFromWebView(url: String)
    fun openUrlInBrowser(url: String)
}
