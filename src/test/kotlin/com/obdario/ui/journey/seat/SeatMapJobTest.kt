package com.obdario.ui.journey.seat

import backend.PlayServices
import backend.StartRunner
import com.obdario.ObdarioApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Job 27: from the flight page, the seat map shows the stand-in's cabin for the member's two-passenger trip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class SeatMapJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    @Test
    fun theSeatMapShowsTheCabinsFreeSeatsAndNotTheTakenOnes() {
        val output = StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job27-seats.steps").readLines(), echo = false)
        val seatMap = output.substringAfterLast("FRAGMENT SeatReservationFragment")
        assertTrue(output, output.contains("POST api.carrier.example/d/mobileapp/service-prod/offer/seatmap -> 200"))
        // Paid front rows, the exit row and free seats can be picked; the data file's taken seats can't.
        listOf("(1A) [tap]", "(12C) [tap]", "(4A) [tap]").forEach { assertTrue(seatMap, seatMap.contains(it)) }
        listOf("(3A)", "(5D)", "(8F)").forEach { assertFalse(seatMap, seatMap.contains(it)) }
    }
}
