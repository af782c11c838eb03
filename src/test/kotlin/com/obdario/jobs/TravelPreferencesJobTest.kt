/*
 * Runs the travel-preferences step file and checks two screens: the one after the Save tap, and
 * the last one, where the form has been reopened.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Editing the travel preferences, through the start command's runner (stubs/backend/steps/job39-travel-preferences.steps):
// the form of the stand-in's metadata, a seat and a meal chosen and saved, and the saved values on the profile and in the
// reopened form.
class TravelPreferencesJobTest : JobTest() {

    @Test
    fun theChosenSeatAndMealAreSavedAndShowWhenTheFormIsReopened() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job39-travel-preferences.steps"))
        val saved = screens.first { it.first == "tap Save" }.second
        // The account PUT answered 200 must be on the screen of the Save step itself, along with
        // the profile showing both new values.
        assertTrue(saved, saved.contains("PUT api.carrier.example/d/mobileapp/service-prod/account?locale=en_US -> 200"))
        assertTrue(saved, saved.contains("FRAGMENT ProfileFragment") && saved.contains("(Seat Aisle seat)") && saved.contains("(Meal Vegetarian meal)"))
        val reopened = screens.last().second
        assertTrue(reopened, reopened.contains("FRAGMENT EditInformationFragment"))
        // The seat value must come directly after its title and the meal value after its own, seat
        // first, so values in swapped fields fail.
        assertTrue(reopened, Regex("Seat preference\\s+Aisle seat[\\s\\S]*Meal preference\\s+Vegetarian meal").containsMatchIn(reopened))
    }
}
