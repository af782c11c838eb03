/*
 * Plays the monitoring job, then checks the libraries' global state and the backend request lines
 * in the output. Datadog must be initialized with a RUM monitor registered, a FirebaseApp must
 * exist, and Crashlytics collection must be on. Every signed mobile-app call must end with a
 * sensor-data tag, and push registration calls must carry none.
 */
package com.obdario.jobs

import backend.StartRunner
import com.datadog.android.Datadog
import com.datadog.android.rum.GlobalRumMonitor
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

// Monitoring (stubs/backend/steps/job53-monitoring.steps): the app starts with Datadog's RUM, Firebase and Crashlytics on
// (no backend behind them), and each call to the mobile-app backend, which the app signs, carries the bot protection's
// sensor data (the Akamai stand-in's); push registration, which it does not sign, carries none.
class MonitoringJobTest : JobTest() {

    @Test
    fun monitoringIsOnAndSignedCallsCarryTheSensorData() {
        val output = StartRunner.runStepFile("job53-monitoring.steps")
        assertTrue(Datadog.isInitialized() && GlobalRumMonitor.isRegistered())
        assertTrue(FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isNotEmpty())
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // Request lines are the output lines indented by two spaces and starting with "[backend]
        // ".
        val calls = output.lines().filter { it.startsWith("  [backend] ") }
        val signed = calls.filter { it.contains("/d/mobileapp/service-prod/") }
        // At least five signed calls are needed, and one of them must be for the order.
        assertTrue(output, signed.size >= 5 && signed.any { it.contains("order/KX4P2Q") })
        // The regex must match at the end of each line; the tag carries android= and api=35, the
        // app's package and an up= count of digits.
        signed.forEach { assertTrue(it, Regex("\\[sensor data: android=\\S+;api=35;.*app=com\\.obdario .*;up=\\d+]$").containsMatchIn(it)) }
        // Push-notification calls are not signed, so none of their lines may hold the tag.
        calls.filter { it.contains("/push-notification-base/") }.forEach { assertTrue(it, !it.contains("[sensor data:")) }
    }
}
