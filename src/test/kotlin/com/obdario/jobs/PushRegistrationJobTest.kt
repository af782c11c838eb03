/*
 * Runs the push-registration step file and keeps only the registrations line that each backend
 * push step prints. It expects three dumps: one after the token, one after login and the order,
 * and one after the refresh. A device id taken from the first dump must reappear under the member
 * in the second.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Push registration (stubs/backend/steps/job49-push-registration.steps): a new FCM token registers the device
// with it, a login the member with that device, the member's order its booking, and the orders' refresh after the
// airline moved the flight registers the booking again with an expiry a day later. `backend push` prints what the
// stand-in keeps.
class PushRegistrationJobTest : JobTest() {

    @Test
    fun theTokenTheMemberAndTheBookingsAreRegistered() {
        // first throws if a push step printed no registrations line, which fails the test before
        // the count is checked.
        val pushes = StartRunner.screens(StartRunner.runStepFile("job49-push-registration.steps"))
            .filter { it.first == "backend push" }.map { screen -> screen.second.lines().first { it.startsWith("push registrations:") } }
        assertEquals(pushes.toString(), 3, pushes.size)
        // The device id is the key whose entry carries the test's token; it is null when no device
        // has that token, which the next line reports.
        val guid = Regex("\"devices\":\\{\"([0-9a-f-]+)\":\\{[^}]*\"token\":\"fcm-token-1\"").find(pushes[0])?.groupValues?.get(1)
        assertTrue(pushes[0], guid != null)
        assertTrue(pushes[1], pushes[1].contains("\"members\":{\"600112233\":[\"$guid\"]}"))
        val ttl = Regex("\"KX4P2Q\":\\{\"recLoc\":\"KX4P2Q\",\"ttl\":(\\d+),\"firstName\":\"Anna\",\"lastName\":\"Virtanen\"\\}")
        val before = ttl.find(pushes[1])?.groupValues?.get(1)?.toLong()
        val after = ttl.find(pushes[2])?.groupValues?.get(1)?.toLong()
        // 86_400 is a day in seconds: with a first ttl of 1000, the refresh must leave exactly
        // 87400.
        assertTrue(pushes.toString(), before != null && after == before + 86_400)
    }
}
