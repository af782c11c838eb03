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

// Jobs 25 and 26: the boarding pass, through the start command's runner (stubs/backend/StartRunner.kt) and its step
// file stubs/backend/steps/job25-26-boarding-pass.steps: the checked-in member's pass from My Trips, its Google Wallet
// link followed without redirects to a Custom Tab of the redirect's Location, and the pass again with the backend
// stopped (from the app's database).
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class BoardingPassJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    /** Each step's screen, in order: the step line and what was printed after it. */
    private fun run(): List<Pair<String, String>> =
        StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job25-26-boarding-pass.steps").readLines())
            .split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

    @Test
    fun theBoardingPassShowsGoesToGoogleWalletAndOpensWithTheBackendStopped() {
        val screens = run()
        val pass = screens.first { it.first == "wait Salonen / Mikko" }.second
        assertTrue(pass, pass.contains("FRAGMENT BoardingPassFragment"))
        listOf("Salonen / Mikko", "AY0531", "12A", "23", "06:45", "Rovaniemi Airport").forEach { assertTrue(it, pass.contains(it)) }
        val wallet = screens.first { it.first == "tap #addToGoogleWallet" }.second
        assertTrue(wallet, wallet.contains("service-prod/boarding-pass/MS4RTB/MS4RTB-S1/MS4RTB-P1/google-wallet -> 302"))
        assertTrue(wallet, wallet.contains("OUTSIDE: VIEW https://pay.google.com/gp/v/save/MS4RTB-MS4RTB-S1-MS4RTB-P1-0042 -> com.android.chrome"))
        val offline = screens.last().second
        assertTrue(offline, offline.contains("FRAGMENT BoardingPassFragment") && offline.contains("Salonen / Mikko") && offline.contains("12A"))
    }
}
