/*
 * Receives the non-Schengen check-in page's bridge events, with string payloads passed through
 * unparsed.
 */
package com.obdario.ui.journey.checkin

interface NonSchengenJavaScriptInterfaceCallback {

    fun doOnBookingFlowInitialized()

    fun onWhiteListEnabledJsEvent(enabled: Boolean)

    fun onCheckInLoaded(statusResponse: String)

    fun onAcceptCheckIn(json: String)
}
