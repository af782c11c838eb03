/*
 * Runs the terminal-map step file and checks that the final screen is the map activity titled with
 * the departure airport.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The terminal map for an airport other than Helsinki, through the start command's runner (stubs/backend/StartRunner.kt) and its
// step file stubs/backend/steps/job15-terminal-map.steps: the return flight's departure airport, Rovaniemi, opens the
// bundled terminal map screen (its title is the loaded map's), not the web map that Helsinki has.
class TerminalMapJobTest : JobTest() {

    @Test
    fun theDepartureAirportsTerminalMapOpens() {
        val map = StartRunner.screens(StartRunner.runStepFile("job15-terminal-map.steps")).last().second
        assertTrue(map, map.contains("ACTIVITY TerminalMapActivity") && map.contains("TERMINAL MAPS: ROVANIEMI AIRPORT"))
        // Any web view on the final screen fails the test, which tells the bundled map apart from
        // the web map.
        assertTrue(map, !map.contains("WEBVIEW"))
    }
}
