/*
 * Receives the events that checkout page JavaScript triggers through the JavaScript interface.
 */
package com.obdario.ui.journey.checkout.webview

interface CheckoutJavaScriptInterfaceCallback {
    fun onGoBackJsEvent()
    fun onProcessingStartedJsEvent()
    fun onSetWhiteListCheckEnabledJsEvent(isWhiteListCheckEnabled: Boolean)
    fun onProcessingEndedJsEvent()
}
