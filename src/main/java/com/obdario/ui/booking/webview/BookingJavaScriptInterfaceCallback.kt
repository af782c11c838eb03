/*
 * Lets the owner of the booking WebView react to events that page JavaScript reports through
 * BookingJavaScriptInterface.
 */
package com.obdario.ui.booking.webview

interface BookingJavaScriptInterfaceCallback {

    fun onGoBackJsEvent()
    fun onAddBookingJsEvent(booking: String)
    fun onProcessStartedJsEvent()
    fun onProcessEndedJsEvent()
    fun onWhiteListEnabledJsEvent(isEnabled: Boolean)
    fun onBookingFlowInitialisedJsEvent()
}
