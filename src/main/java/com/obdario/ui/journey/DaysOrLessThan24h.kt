/*
 * Sealed result holding either a whole-day count or a sub-24-hour duration.
 */
package com.obdario.ui.journey

import java.time.Duration

sealed interface DaysOrLessThan24h {

    data class Days(val days: Long) : DaysOrLessThan24h

    data class LessThan24h(val duration: Duration) : DaysOrLessThan24h
}
