/*
 * Checks setDebounceClickListener: two clicks with no time passing between them count once, and a
 * click after the clock moves two seconds counts again.
 */
package com.obdario.ui.common.widgets

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebounceClickListenerTest {

    @Test
    fun aSecondClickWithinASecondIsDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setDebounceClickListener { clicks++ }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // Two seconds is past the one-second window named by the test, so this click is counted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        assertEquals(2, clicks)
    }
}
