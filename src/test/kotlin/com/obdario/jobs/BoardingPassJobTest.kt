/*
 * Runs the boarding-pass step file. The pass opened from My Trips shows its passenger, flight,
 * seat, gate, time and airport, and its code. Adding it to Google Wallet is answered with a 302,
 * and the redirect's target opens outside the app in Chrome. The last screen shows the pass again
 * with the backend stopped.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The boarding pass, through the start command's runner (stubs/backend/StartRunner.kt) and its step
// file stubs/backend/steps/job25-26-boarding-pass.steps: the checked-in member's pass from My Trips, its Google Wallet
// link followed without redirects to a Custom Tab of the redirect's Location, and the pass again with the backend
// stopped (from the app's database).
class BoardingPassJobTest : JobTest() {

    @Test
    fun theBoardingPassShowsGoesToGoogleWalletAndOpensWithTheBackendStopped() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job25-26-boarding-pass.steps"))
        val pass = screens.first { it.first == "wait Salonen / Mikko" }.second
        assertTrue(pass, pass.contains("FRAGMENT BoardingPassFragment"))
        // Each entry's own text is the assertion message, so a failure names what was missing.
        listOf("Salonen / Mikko", "AY0531", "12A", "23", "06:45", "Rovaniemi Airport").forEach { assertTrue(it, pass.contains(it)) }
        // the pass's Aztec code is drawn: without it the screen tells to get the pass at the airport instead
        assertTrue(pass, !pass.contains("Get your boarding pass at the airport"))
        val wallet = screens.first { it.first == "tap #addToGoogleWallet" }.second
        // The request log shows the wallet call answered with 302, not followed by the app.
        assertTrue(wallet, wallet.contains("service-prod/boarding-pass/MS4RTB/MS4RTB-S1/MS4RTB-P1/google-wallet -> 302"))
        assertTrue(wallet, wallet.contains("OUTSIDE: VIEW https://pay.google.com/gp/v/save/MS4RTB-MS4RTB-S1-MS4RTB-P1-0042 -> com.android.chrome"))
        // The last step runs with the backend stopped, so the pass must come from local storage.
        val offline = screens.last().second
        assertTrue(offline, offline.contains("FRAGMENT BoardingPassFragment") && offline.contains("Salonen / Mikko") && offline.contains("12A"))
    }
}
