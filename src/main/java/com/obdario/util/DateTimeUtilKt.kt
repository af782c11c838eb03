/*
 * Adds Duration and OffsetDateTime extensions that show remainders, clock times, and an end time
 * marked with how many dates it lies after a start.
 */
@file:JvmName("DateTimeUtilKt")

package com.obdario.util

import java.time.Duration
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

val Duration.hoursForDaysRemainder: Long
    get() = this.toHours() % 24

val Duration.minutesForHoursRemainder: Long
    get() = this.toMinutes() % 60

/**
 * Formats with the HH:mm pattern in the value's own offset.
 */
fun OffsetDateTime.formatToHoursAndMinutes(): String =
    this.format(DateTimeUtil.buildDateTimeFormatter("HH:mm"))

fun OffsetDateTime.formatEndTimeWithPlusDays(start: OffsetDateTime): String {
    val startDate = start.toLocalDate()
    val endDate = this.toLocalDate()
    val daysBetween: Long = ChronoUnit.DAYS.between(startDate, endDate)
    // Dates are compared in each value's own offset, so 22:00 to 01:30 two dates later gives
    // "01:30 +2", and an end on the same or an earlier date gets no suffix.
    val daysPlus = if (daysBetween > 0) " +$daysBetween" else ""
    return "${formatToHoursAndMinutes()}$daysPlus"
}
