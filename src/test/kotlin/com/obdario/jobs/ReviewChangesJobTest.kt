/*
 * Runs the review-changes step file and checks the tab's screen and the screen when the tab
 * closes. After the Review changes tap, the manage page must go to the browser with the booking
 * reference and last name and stay as a Custom Tab over the app. The back step that closes the tab
 * must bring the order POST.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Review a schedule change, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job16-review-changes.steps: the flight page's disruption sheet opens the manage-booking page with
// the booking reference and last name in a Custom Tab, and when the tab closes the order is fetched again.
class ReviewChangesJobTest : JobTest() {

    @Test
    fun theReviewedChangesTabOpensAndTheOrderIsFetchedWhenItCloses() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job16-review-changes.steps"))
        val tab = screens.first { it.first == "tap Review changes" }.second
        assertTrue(tab, tab.contains("OUTSIDE: VIEW https://www.airline.example/fi-en/manage?recLoc=SC5HED&lastName=Lehtonen -> com.android.chrome"))
        assertTrue(tab, tab.contains("BROWSER: the page is in a Custom Tab over the app"))
        // The file may have several back steps; only the one whose screen begins with the
        // tab-closed line is taken, and the order fetch must be on that same screen.
        val closed = screens.first { it.first == "back" && it.second.startsWith("BROWSER: Custom Tab closed") }.second
        assertTrue(closed, closed.contains("POST api.carrier.example/d/mobileapp/service-prod/order/SC5HED -> 200"))
    }
}
