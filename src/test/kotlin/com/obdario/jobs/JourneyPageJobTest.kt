/*
 * Plays the older flight-page job on its own data file. The data file is chosen in this class's
 * @BeforeClass before the backend starts. The list must be MyJourneysFragment with the route and
 * departure time, and the last screen must be JourneyFragment with the flight's details.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

// Remote Config's older flight page, through the start command's runner (stubs/backend/StartRunner.kt), its
// step file stubs/backend/steps/job13-journey-page.steps and the data file stubs/backend/data-older-screens.json (set
// here as -Ddata= does): the older list (MyJourneysFragment) shows the next trip, and a tap on it opens JourneyFragment with the flight's schedule, terminal,
// gate and seat.
class JourneyPageJobTest : JobTest() {

    companion object {
        /**
         * Hides JobTest's static startStandIn by name and signature, so only this one runs; the
         * data property is set before the backend starts.
         */
        @JvmStatic
        @BeforeClass // in place of JobTest's
        fun startStandIn() {
            System.setProperty("data", "stubs/backend/data-older-screens.json")
            StartRunner.startStandIn()
        }
    }

    @Test
    fun theOlderFlightPageShowsTheSchedule() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job13-journey-page.steps"))
        val list = screens.first { it.first == "wait Helsinki - Rovaniemi" }.second
        // The older list writes the route with a spaced hyphen and prefixes the time with "/ ".
        assertTrue(list, list.contains("FRAGMENT MyJourneysFragment") && list.contains("Helsinki - Rovaniemi") && list.contains("/ 07:25"))
        val page = screens.last().second
        assertTrue(page, page.contains("FRAGMENT JourneyFragment"))
        // The older page writes the route with an em dash, the terminal as T2 and the seat with
        // its side.
        listOf("AY0531", "Helsinki — Rovaniemi", "07:25", "08:45", "T2", "23", "12A - Window", "ATR 72", "Getting to city: Rovaniemi")
            .forEach { assertTrue(it, page.contains(it)) }
    }
}
