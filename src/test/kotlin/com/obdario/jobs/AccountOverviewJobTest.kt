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

// Job 35, the account overview, through the start command's runner: a member logs in and opens the account tab, which
// the stand-in builds from her data (stubs/backend/steps/job35-account-overview.steps).
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class], qualifiers = StartRunner.PHONE)
class AccountOverviewJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    @Test
    fun aMemberSeesNameTierPointsRowsABadgeAndAMilestone() {
        val output = StartRunner.run(File("stubs/backend/steps/job35-account-overview.steps").readLines())
        val account = output.substringAfterLast("== wait First flight")

        assertTrue(account, account.contains("ACTIVITY MainActivity / FRAGMENT AccountFragment"))
        listOf("Hi Anna", "24500", "Progress to Gold", "600 112 233", "Profile", "Points transactions", "Upgrade vouchers",
            "New", "First flight").forEach { assertTrue("$it in $account", account.contains(it)) }
    }
}
