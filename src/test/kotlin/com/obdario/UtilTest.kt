/*
 * Pins Util's duration formatting, reference validation and link opening to concrete values.
 */
package com.obdario

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.joda.time.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun flightDurationLeavesOutZeroParts() {
        // Period's arguments are hours, minutes, seconds and millis; the zero minutes are left out
        // of "2h".
        assertEquals("2h", Util.dayHourMinuteFormatter.print(Period(2, 0, 0, 0)))
        // normalizedStandard turns 26 h 35 min into 1 d 2 h 35 min, which gives the day part.
        assertEquals("1d 2h 35min", Util.dayHourMinuteFormatter.print(Period(26, 35, 0, 0).normalizedStandard()))
        assertEquals(Period(2, 35, 0, 0), Util.hourMinuteFormatter.parsePeriod("02:35"))
    }

    @Test
    fun bookingReferenceIsSixLettersOrDigits() {
        // Lowercase letters are accepted; five characters or a hyphen fail.
        assertTrue(Util.isValidReferenceNumber("ab12CD"))
        assertFalse(Util.isValidReferenceNumber("AB12C"))
        assertFalse(Util.isValidReferenceNumber("AB-12C"))
    }

    @Test
    fun linkOpensInTheAppThatViewsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the started intent instead of launching it. The test checks for a
        // VIEW action that carries the uri unchanged.
        Util.safeOpenURLInBrowser(activity, Uri.parse("tel:+358600140140"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("tel:+358600140140", started.dataString)
    }
}
