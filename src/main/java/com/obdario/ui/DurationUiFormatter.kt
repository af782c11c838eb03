/*
 * Formats java.time durations as screen text. dayHourMinute splits a duration into whole days,
 * hours of the day and minutes of the hour, and drops the zero parts. The two day-hour-minute
 * formatters map each remaining part, by its index, to a short string or a long plural resource.
 * formatToHoursAndMinutesStatus instead builds a StringResource with hours that include days.
 */
package com.obdario.ui

import android.content.Context
import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import java.time.Duration

/**
 * Durations as the screens show them: days, hours and minutes, leaving out the units that are
 * zero (a duration under a minute shows as 0 minutes).
 */
object DurationUiFormatter {

    /** For example "1 d 2 h 5 min". */
    fun formatToDayHourMinuteShort(context: Context, duration: Duration): String =
        dayHourMinute(duration).joinToString(" ") { (unit, amount) -> context.getString(SHORT_UNITS[unit], amount) }

    /** For example "1 day 2 hours 5 minutes". */
    fun formatToDayHourMinuteLong(context: Context, duration: Duration): String =
        dayHourMinute(duration).joinToString(" ") { (unit, amount) ->
            context.resources.getQuantityString(LONG_UNITS[unit], amount, amount)
        }

    /** Hours and minutes, for example "26 h 5 min", or only the minutes under an hour. */
    fun formatToHoursAndMinutesStatus(duration: Duration): StringResource {
        // Whole hours with days included, so 26 h is not split into days; seconds are dropped.
        val hours = duration.toHours().toInt()
        // toMinutesPart is the minutes within the hour, 0 to 59.
        val minutes = AndroidStringResource(R.string.cmn_minute_short, duration.toMinutesPart())
        // Below one hour only the minutes are shown. Exactly one hour gives the hour plus 0
        // minutes, because minutes are not dropped here.
        return if (hours > 0) {
            TemplateStringResource("%s %s", AndroidStringResource(R.string.cmn_hour_short, hours), minutes)
        } else {
            minutes
        }
    }

    /**
     * The order must match the amounts list in dayHourMinute, since the unit index picks the
     * resource.
     */
    private val SHORT_UNITS = listOf(R.string.cmn_day_short, R.string.cmn_hour_short, R.string.cmn_minute_short)
    private val LONG_UNITS = listOf(R.plurals.cmn_day_long, R.plurals.cmn_hour_long, R.plurals.cmn_minute_long)

    /** (unit index, amount) pairs: 0 days, 1 hours, 2 minutes. */
    private fun dayHourMinute(duration: Duration): List<Pair<Int, Int>> {
        // toDays counts whole days, while the parts cap hours at 23 and minutes at 59; for
        // example, 26 h 5 min gives [1, 2, 5].
        val amounts = listOf(duration.toDays().toInt(), duration.toHoursPart(), duration.toMinutesPart())
        // Zero amounts are dropped, so 1 day 0 h 5 min gives (0, 1) and (2, 5). If nothing is
        // left, the result is 0 minutes.
        return amounts.withIndex().filter { it.value != 0 }.map { it.index to it.value }.ifEmpty { listOf(2 to 0) }
    }
}
