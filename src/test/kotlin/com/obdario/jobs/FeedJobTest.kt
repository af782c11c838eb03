/*
 * Plays the feed job and checks both the raw output and two screens. The feed request must appear
 * with its language query and a 200 status. The screen after waiting for "See flights" must be My
 * Trips with both feed cards. The last screen must show the card's link handed outside as a view
 * intent.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The feed cards on My Trips, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job12-feed.steps: the feed call's cards show under a guest's empty trips, and a card's link opens
// in the browser.
class FeedJobTest : JobTest() {

    @Test
    fun theFeedsCardsShowAndTheirLinkOpensInTheBrowser() {
        val output = StartRunner.runStepFile("job12-feed.steps")
        // Checked on the raw output before it is split into screens, since the request is logged
        // outside any one screen's text.
        assertTrue(output.contains("GET api.airline.example/d/mobileapp/service-prod/my-journey/feeds?lang=en -> 200"))
        val screens = StartRunner.screens(output)
        val feed = screens.first { it.first == "wait See flights" }.second
        assertTrue(feed, feed.contains("FRAGMENT MyTripsFragment") && feed.contains("Barcelona in spring") && feed.contains("Liquids in cabin bags"))
        val link = screens.last().second
        assertTrue(link, link.contains("OUTSIDE: VIEW https://www.airline.example/en/destinations/barcelona?utm_source=app"))
    }
}
