package com.salesforce.android.smi.ui.internal.common.domain

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

internal object DateUtils {

    /**
     * This method formats a timestamp with the current default locale's time only.
     * e.g. 01:23 PM
     *
     * @param timestamp current time in milliseconds
     * @return a properly formatted date time string of milliseconds, localized to the current locale
     */
    fun timestampToTimeFormat(timestamp: Long): String {
        // hh is a 12-hour clock (01-12) and aa the AM/PM marker, so 13:23 becomes 01:23 PM in
        // every locale.
        return SimpleDateFormat("hh:mm aa", LocaleUtil.currentLocale).format(Date(timestamp))
    }

    /**
     * This method formats a timestamp relative to the current time.
     * e.g. Today - 01:23 PM
     * e.g. Sep 23 - 04:56 PM
     * e.g. Wed - 04:34 PM
     *
     * @param timestamp current time in milliseconds
     * @param currentTimestamp to represent current time
     * @return a properly formatted date time string of milliseconds, localized to the current locale
     */
    fun timestampToRelativeDateFormat(
        timestamp: Long,
        currentTimestamp: Long = Date().time
    ): String {
        return when {
            isToday(timestamp) || isYesterday(timestamp) -> {
                // DAY_IN_MILLIS as the minimum resolution makes the span read in days, e.g.
                // "Today" or "Yesterday", never hours or minutes.
                android.text.format.DateUtils.getRelativeTimeSpanString(
                    timestamp,
                    currentTimestamp,
                    android.text.format.DateUtils.DAY_IN_MILLIS
                ).toString() +
                    " - " + timestampToTimeFormat(timestamp)
            }
            // Today and yesterday are matched first, so this branch takes older dates up to seven
            // days back.
            isThisWeek(timestamp, currentTimestamp) -> {
                SimpleDateFormat("EEE - hh:mm aa", LocaleUtil.currentLocale).format(
                    Date(timestamp)
                )
            }
            else -> {
                SimpleDateFormat("MMM d - hh:mm aa", LocaleUtil.currentLocale).format(Date(timestamp))
            }
        }
    }

    /**
     * Checks whether two dates are less than five seconds apart,
     * this function allows for non UTC timezones
     *
     * @param timestamp epoch timestamp in milliseconds
     * @param currentTimestamp epoch timestamp in milliseconds
     *
     * @return true if the difference in seconds is 0-4 seconds
     */
    fun isWithinFiveSeconds(timestamp: Long, currentTimestamp: Long = Date().time): Boolean {
        // Also true when timestamp is later than currentTimestamp, since the difference is then
        // negative.
        return differenceInSeconds(timestamp, currentTimestamp) < 5
    }

    /**
     * Checks whether two dates are from different days of the current year,
     * this function allows for non UTC timezones
     *
     * @param before epoch timestamp in milliseconds
     * @param after epoch timestamp in milliseconds
     *
     * @return true if the difference in days is > 0 e.g. May 14th, May 15th.
     */
    fun isDifferentCalendarDay(before: Long, after: Long): Boolean {
        val previousEntryEpochCalendarTimestamp = Calendar.getInstance().also {
            it.timeInMillis = before
        }
        val currentEntryEpochCalendarTimestamp = Calendar.getInstance().also {
            it.timeInMillis = after
        }
        return previousEntryEpochCalendarTimestamp.get(Calendar.DAY_OF_YEAR) !=
            currentEntryEpochCalendarTimestamp.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Returns the number of seconds between two timezone agnostic timestamps in (ms)
     */
    fun differenceInSeconds(before: Long, after: Long): Int =
        (TimeUnit.MILLISECONDS.toSeconds(after) - TimeUnit.MILLISECONDS.toSeconds(before)).toInt()

    /**
     * Converts a number of seconds to minutes, rounding up
     */
    fun secondsToMinutes(seconds: Int): Int = (ceil(seconds / 60.0)).toInt()

    /**
     * Counts whole days since the epoch in UTC, not local calendar days.
     */
    private fun differenceInDays(before: Long, after: Long): Int =
        (TimeUnit.MILLISECONDS.toDays(after) - TimeUnit.MILLISECONDS.toDays(before)).toInt()

    /**
     * Checks if a timezone agnostic value is today based on the default timezone.
     * @param timestamp timestamp in milliseconds
     * @return if the date does fall on today based in the default device timezone.
     */
    fun isToday(timestamp: Long): Boolean {
        return android.text.format.DateUtils.isToday(timestamp)
    }

    /**
     * Checks if a timezone agnostic value is prior yesterday based on the default timezone
     * @param date timestamp in milliseconds
     * @return if the date does fall on yesterday based in the default device timezone.
     */
    private fun isYesterday(date: Long): Boolean {
        // Shifting one day forward turns the check into isToday: 23:30 yesterday becomes 23:30
        // today.
        return android.text.format.DateUtils.isToday(date + android.text.format.DateUtils.DAY_IN_MILLIS)
    }

    private fun isThisWeek(date: Long, currentTime: Long): Boolean =
        differenceInDays(date, currentTime) <= 7
}
