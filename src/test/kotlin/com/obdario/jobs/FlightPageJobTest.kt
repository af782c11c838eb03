/*
 * Plays the flight page job and checks the screens after named steps. After the gate text appears,
 * the page must show the flight's number, airports, times, terminal, gate-opening time and
 * aircraft. Finding directions must send a map view intent, and the step named "screen" must list
 * what the booking includes. Adding to the calendar must insert an event, and the last screen must
 * be the departure airport's terminal map activity.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The flight page, through the start command's runner (stubs/backend/StartRunner.kt) and its step
// file stubs/backend/steps/job13-15-flight-page.steps: BoundFragment's schedule, terminal, gate and airports (the
// bundled airport database), what the booking includes, the map and calendar intents, and the departure airport's
// terminal map.
class FlightPageJobTest : JobTest() {

    @Test
    fun theFlightPageShowsTheScheduleAndHandsTheMapCalendarAndTerminalMapOn() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job13-15-flight-page.steps"))
        // Waiting for the gate's text first means the page has its flight details before the
        // fields are checked.
        val page = screens.first { it.first == "wait Gate number: 23" }.second
        assertTrue(page, page.contains("FRAGMENT BoundFragment"))
        listOf("AY0531", "Helsinki Airport (HEL)", "Rovaniemi Airport (RVN)", "07:25", "08:45", "Terminal number: 2", "Gate opens at: 06:45", "ATR 72")
            .forEach { assertTrue(it, page.contains(it)) }
        val map = screens.first { it.first == "tap Find directions" }.second
        // The map intent carries the airport's coordinates as the daddr destination, each with six
        // decimals.
        assertTrue(map, map.contains("OUTSIDE: VIEW http://maps.google.com/maps?daddr=60.317200,24.963300"))
        // The step line "screen" is matched exactly; its printed screen must hold the three
        // included-item headings.
        val included = screens.first { it.first == "screen" }.second
        listOf("Checked baggage", "Cabin baggage", "Meals").forEach { assertTrue(it, included.contains(it)) }
        val calendar = screens.first { it.first == "tap Add to calendar" }.second
        // The calendar title joins the flight number and both airports, with their codes in
        // brackets.
        assertTrue(calendar, calendar.contains("INSERT content://com.android.calendar/events") && calendar.contains("title=AY0531 Helsinki Airport(HEL) - Rovaniemi Airport(RVN)"))
        val terminalMap = screens.last().second
        assertTrue(terminalMap, terminalMap.contains("ACTIVITY HelsinkiTerminalMapActivity") && terminalMap.contains("TERMINAL MAPS: HELSINKI AIRPORT"))
    }
}
