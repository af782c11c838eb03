/*
 * Runs the transactions step file and compares the first page of transactions with the screen
 * after the next page has loaded.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Points transactions, through the start command's runner: the member's transactions a page at a time, the
// next page asked with the continuation token (stubs/backend/steps/job40-transactions.steps).
class PointsTransactionsJobTest : JobTest() {

    @Test
    fun theTransactionsListShowsANegativeOneAndTheNextPage() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job40-transactions.steps"))
        val first = screens.first { it.first == "wait -15 000" }.second
        assertTrue(first, first.contains("FRAGMENT TransactionFragment") && first.contains("Flight AY1331 Helsinki - London"))
        // The first page must not hold the Welcome points entry, so finding it on the last screen
        // proves that it came with the next page.
        assertTrue(first, first.contains("-15 000") && !first.contains("Welcome points"))
        val next = screens.last().second
        // Each expected text is asserted on its own, with that text in the message, so a failure
        // names the entry that is missing.
        listOf("Hotel partner stay", "Flight AY0641 Helsinki - Stockholm", "Welcome points", "Transactions of the last 12 months")
            .forEach { assertTrue("$it in $next", next.contains(it)) }
    }
}
