/*
 * Runs the Wi-Fi step file and checks three screens. The flight's screen must offer the Wi-Fi
 * connection. The screen where Open browser first shows must be the Wi-Fi fragment. On the last
 * screen, the portal's address must go out to the browser.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// On-board Wi-Fi, through the start command's runner and its step file stubs/backend/steps/job33-onboard-wifi.steps:
// on the aircraft's Wi-Fi, a member's flight in the air offers the on-board Wi-Fi; the app reaches the portal, saves the
// member's login in its vault, and opens the portal's login page in the browser with the vault token.
class OnboardWiFiJobTest : JobTest() {

    @Test
    fun aMemberInTheAirOpensThePortalWithHerVaultToken() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job33-onboard-wifi.steps"))
        // first is used here, not last, because the flight row may be tapped again later and only
        // the first visit's screen shows the offer.
        val flight = screens.first { it.first == "tap Helsinki–New York" }.second
        assertTrue(flight, flight.contains("Connect to onboard Wi-Fi [tap]"))
        val wifi = screens.first { it.first == "wait Open browser" }.second
        assertTrue(wifi, wifi.contains("FRAGMENT NordicSkyFragment") && wifi.contains("Open browser [tap]"))
        val portal = screens.last().second
        // The \S+ before the host lets any scheme pass, and the query after the vault token is not
        // checked; only the token path and the browser package that receives the view are fixed.
        assertTrue(portal, Regex("OUTSIDE: VIEW \\S+/www.inflight-portal.example/#/from-mobile/VAULT-600223344-1\\?\\S+ -> com.android.chrome").containsMatchIn(portal))
        assertTrue(portal, portal.contains("| Obdario on-board Wi-Fi"))
    }
}
