/*
 * Plays the meals job and checks three screens: the meal list with its prices, the choices just
 * before checkout, and the checkout's payment page.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The meals screen lists the stand-in's pre-order meals with their prices; a meal chosen for each passenger
// goes to checkout's payment page.
class MealsJobTest : JobTest() {

    @Test
    fun aMealChosenForEachPassengerGoesToCheckout() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job29-meals.steps"))
        val meals = screens.first { it.first == "tap Pre-order a meal" }.second
        assertTrue(meals, meals.contains("FRAGMENT MealsFragment"))
        // Each price is printed on the line after its meal, indented by two spaces, so the newline
        // ties a price to its meal.
        assertTrue(meals, meals.contains("Smoked salmon plate\n  € 14.00") && meals.contains("Vegetable curry\n  € 12.00"))
        // Reads the screen printed just before the "tap Continue to payment" step. If that step
        // came first, the index would be -1 and the lookup would throw.
        val chosen = screens.first { it.first == "tap Continue to payment" }.let { screens[screens.indexOf(it) - 1].second }
        // Each passenger's name is followed on the next indented line by the meal chosen for them.
        assertTrue(chosen, chosen.contains("Liisa Laine\n  Smoked salmon plate") && chosen.contains("Eero Laine\n  Vegetable curry"))
        val checkout = screens.last().second
        assertTrue(checkout, checkout.contains("FRAGMENT CheckoutFragment") && checkout.contains("WEBVIEW https://payment.airline.example/checkout/"))
    }
}
