/*
 * Checks the short and long day-hour-minute texts for one day and five minutes, where the zero
 * hours are left out. It also checks the status formatter, which keeps 26 hours as hours rather
 * than turning them into days and still shows a zero minute.
 */
package com.obdario.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DurationUiFormatterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun showsOnlyTheUnitsThatAreNotZero() {
        val duration = Duration.ofDays(1).plusMinutes(5)
        assertEquals("1 d 5 min", DurationUiFormatter.formatToDayHourMinuteShort(context, duration))
        assertEquals("1 day 5 minutes", DurationUiFormatter.formatToDayHourMinuteLong(context, duration))
        assertEquals("26 h 0 min", DurationUiFormatter.formatToHoursAndMinutesStatus(Duration.ofHours(26)).getMessage(context))
    }
}
