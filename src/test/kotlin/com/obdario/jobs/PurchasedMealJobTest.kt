/*
 * Runs the purchased-meal step file and checks the payment success page, then the final
 * purchased-meals screen.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// After the meals are paid, the purchased meals screen shows each meal with its passenger.
class PurchasedMealJobTest : JobTest() {

    @Test
    fun thePaidMealsShowWithTheirPassengers() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job30-purchased-meal.steps"))
        val paid = screens.first { it.first == "webview https://www.airline.example/success" }.second
        assertTrue(paid, paid.contains("Meals purchased"))
        val purchased = screens.last().second
        assertTrue(purchased, purchased.contains("FRAGMENT PurchasedMealFragment"))
        // The newline and two spaces tie each passenger to the meal line just above, so a meal
        // shown with the wrong passenger fails.
        assertTrue(purchased, purchased.contains("Smoked salmon plate [tap]\n  Liisa Laine") && purchased.contains("Vegetable curry [tap]\n  Eero Laine"))
    }
}
