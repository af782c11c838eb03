/*
 * Feeds pairs of motion events to VerticalFlingDetector.onFling and records which listener
 * callback fires.
 */
package com.obdario.ui.journey.widgets.gesture

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerticalFlingDetectorTest {

    @Test
    fun mostlyVerticalFlingsReportTheirDirectionAndHorizontalOnesNothing() {
        val calls = mutableListOf<String>()
        val detector = VerticalFlingDetector(object : VerticalFlingDetectorListener {
            override fun flingDown() { calls += "down" }
            override fun flingUp() { calls += "up" }
        })
        fun event(x: Float, y: Float) = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0)

        // Velocities are zero, so only the positions decide. This move goes 10 across and 100
        // down, and reports down.
        detector.onFling(event(0f, 0f), event(10f, 100f), 0f, 0f)
        // The same shape upward reports up.
        detector.onFling(event(0f, 100f), event(10f, 0f), 0f, 0f)
        // A mostly horizontal move reports nothing.
        detector.onFling(event(0f, 0f), event(100f, 10f), 0f, 0f)
        // A missing start event reports nothing.
        detector.onFling(null, event(0f, 100f), 0f, 0f)

        assertEquals(listOf("down", "up"), calls)
    }
}
