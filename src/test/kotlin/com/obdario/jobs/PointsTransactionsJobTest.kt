package com.obdario.jobs

import backend.PlayServices
import backend.StartRunner
import com.obdario.ObdarioApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

// Job 40, points transactions, through the start command's runner: the member's transactions a page at a time, the
// next page asked with the continuation token (stubs/backend/steps/job40-transactions.steps).
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class], qualifiers = StartRunner.PHONE)
class PointsTransactionsJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    @Test
    fun theTransactionsListShowsANegativeOneAndTheNextPage() {
        val output = StartRunner.run(File("stubs/backend/steps/job40-transactions.steps").readLines())
        val first = output.substringAfter("== wait -15 000").substringBefore("== tap Show more")
        assertTrue(first, first.contains("FRAGMENT TransactionFragment") && first.contains("Flight AY1331 Helsinki - London"))
        assertTrue(first, first.contains("-15 000") && !first.contains("Welcome points"))
        val next = output.substringAfterLast("== wait Welcome points")
        listOf("Hotel partner stay", "Flight AY0641 Helsinki - Stockholm", "Welcome points")
            .forEach { assertTrue("$it in $next", next.contains(it)) }
    }
}
