package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Links handed to the app from outside (stubs/backend/steps/job50-deep-links.steps) go to SplashActivity and on
// to their screens: the sign-in redirect, a payment return, an add-a-journey link and a check-in link (also with intent
// parameters after a ';'); another host is refused.
class DeepLinksJobTest : JobTest() {

    @Test
    fun eachLinkReachesItsScreenThroughTheSplashAndAnotherHostIsRefused() {
        val output = StartRunner.runStepFile("job50-deep-links.steps")
        assertTrue(output, Regex("OPEN: exampleapp://auth/redirect\\?code=\\S+ -> SplashActivity").containsMatchIn(output))
        val screens = StartRunner.screens(output)
        fun screen(step: String) = screens.first { it.first.startsWith(step) }.second
        val payment = screen("open exampleapp://payment")
        assertTrue(payment, payment.contains("-> SplashActivity") && payment.contains("WEBVIEW https://www.airline.example/booking/confirmation"))
        val addJourney = screen("open exampleapp://addjourney")
        assertTrue(addJourney, addJourney.contains("FRAGMENT AddJourneyFragment"))
        val myTrips = screen("wait Helsinki–Stockholm")
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment") && myTrips.contains("Helsinki–London"))
        val checkIn = screen("open exampleapp://checkin")
        assertTrue(checkIn, checkIn.contains("FRAGMENT BoundFragment") && checkIn.contains("AY0641") && checkIn.contains("Stockholm Arlanda Airport"))
        val elsewhere = screen("open exampleapp://elsewhere")
        assertTrue(elsewhere, elsewhere.contains("OPEN: no activity of the app takes exampleapp://elsewhere/GT7Y3M"))
        val withParameters = screens.last().second
        assertTrue(withParameters, withParameters.contains("FRAGMENT BoundFragment") && withParameters.contains("AY0641"))
    }
}
