/*
 * Runs the on-board menu step file and checks only its last screen, where the meals fragment must
 * show three catalog items, one of them with its price.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The on-board menu, through the start command's runner (stubs/backend/steps/job29-onboard-menu.steps): the meals
// screen's On-board menu tab shows the CMS catalog whose validity covers the flight's departure.
class OnboardMenuJobTest : JobTest() {

    @Test
    fun theMealsScreenShowsTheOnBoardMenuOfTheFlightsCatalog() {
        val menu = StartRunner.screens(StartRunner.runStepFile("job29-onboard-menu.steps")).last().second
        assertTrue(menu, menu.contains("FRAGMENT MealsFragment"))
        // The price is matched with its currency symbol and space, so this check also follows the
        // app's price format.
        assertTrue(menu, menu.contains("Blueberry pie") && menu.contains("€ 4.50") && menu.contains("Coffee or tea"))
    }
}
