/*
 * Base class for the job tests: it runs them under Robolectric with ObdarioApplication, the phone
 * qualifiers and shadows for Play services, fused location and FCM. It starts the backend once
 * before a class's tests and stops it after them. A subclass that needs other data declares its
 * own static startStandIn, which hides this one.
 */
package com.obdario.jobs

import backend.Fcm
import backend.FusedLocation
import backend.PlayServices
import backend.StartRunner
import com.obdario.ObdarioApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A job test plays a job's step file through the start command's runner (stubs/backend/StartRunner.kt) on the backend
// stand-in's data, and reads the screens it printed. ObdarioApplication is created once per process, so each job test
// class runs in a JVM of its own (pom.xml's app-start-test execution).
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class, FusedLocation::class, Fcm::class], qualifiers = StartRunner.PHONE)
abstract class JobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }
}
