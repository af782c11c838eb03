/*
 * Counts the full years between two epoch-millisecond instants, read as calendar dates in the
 * default time zone.
 */
package com.obdario.util

import java.util.Calendar

object DateUtil {

    /**
     * The year difference drops by one when the end's month and day fall before the start's, so 10
     * March to 9 March three years later gives 2. Time of day is ignored.
     */
    fun getYearsBetween(startMilli: Long, endMilli: Long): Int {
        val startCal = Calendar.getInstance().apply {
            timeInMillis = startMilli
        }
        val endCal = Calendar.getInstance().apply {
            timeInMillis = endMilli
        }

        var yearDiff = endCal[Calendar.YEAR] - startCal[Calendar.YEAR]
        if (endCal[Calendar.MONTH] < startCal[Calendar.MONTH] ||
            endCal[Calendar.MONTH] == startCal[Calendar.MONTH] &&
            endCal[Calendar.DAY_OF_MONTH] < startCal[Calendar.DAY_OF_MONTH]
        ) {
            yearDiff--
        }
        return yearDiff
    }
}
