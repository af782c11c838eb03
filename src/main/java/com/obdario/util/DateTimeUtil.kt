/*
 * Formats java.time values into display text and splits a start-to-end span into whole calendar
 * days or a duration under a day. The two span helpers produce the values that the Composable
 * formatters turn into strings. Those Composables read string and plural resources, so they can
 * only run during composition. The format overloads that take a locale override whatever locale
 * the formatter already carries.
 */
package com.obdario.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.obdario.R
import com.obdario.data.common.utils.Either
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.ui.journey.DaysOrLessThan24h
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.joda.time.format.ISODateTimeFormat

object DateTimeUtil {

    /** Joda forms of the ISO layouts, for the Joda serializers: 2024-03-05T10:15:30+02:00. */
    val ISO_ZONED_DATE_TIME: org.joda.time.format.DateTimeFormatter = ISODateTimeFormat.dateTimeNoMillis()

    /** 2024-03-05 */
    val ISO_LOCAL_DATE: org.joda.time.format.DateTimeFormatter = ISODateTimeFormat.date()

    /**
     * withLocale returns a copy with the given locale, so the formatter passed in keeps its own
     * locale.
     */
    fun format(date: LocalDateTime, formatter: DateTimeFormatter, locale: Locale = Locale.getDefault()): String {
        return date.format(formatter.withLocale(locale))
    }

    fun format(date: LocalDate, formatter: DateTimeFormatter, locale: Locale = Locale.getDefault()): String {
        return date.format(formatter.withLocale(locale))
    }

    fun format(date: OffsetDateTime, formatter: DateTimeFormatter, locale: Locale = Locale.getDefault()): String {
        return date.format(formatter.withLocale(locale))
    }

    /**
     * A new formatter is built on every call, and an invalid pattern makes ofPattern throw
     * IllegalArgumentException.
     */
    fun buildDateTimeFormatter(pattern: String, locale: Locale = Locale.getDefault()): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(pattern).withLocale(locale)
    }

    object Formats {
        val ISO_LOCAL_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        val ISO_OFFSET_DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        private val ISO_LOCAL_DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        /**
         * Formatters from ofPattern carry the default locale at the time this object initializes,
         * unless they go through format(...) with another locale.
         */
        val TF_TYPE_1_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        val DF_TYPE_4_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("E d MMM")

        // Finnish uses a numeric day.month. layout, other languages the abbreviated month name
        val TDF_TYPE_3_FORMATTER: DateTimeFormatter
            get() = when (LanguageRepository.getSavedOrFallbackLanguage()) {
                // Because this is a getter, each access reads the saved language and builds a new
                // formatter, so a language change shows on the next use.
                LanguageRepository.Language.FINNISH -> DateTimeFormatter.ofPattern("EE d.M. HH:mm")
                else -> DateTimeFormatter.ofPattern("EE dd MMM HH:mm")
            }
    }

    /**
     * Left holds whole calendar days when the span is at least 24 hours, and Right holds the
     * clamped duration otherwise. For example, 22:00 on one day to 01:00 two dates later is 27
     * hours across two date changes, giving Left(2), while 22:00 to 08:00 the next day gives
     * Right(10h).
     */
    fun getCalendarDaysOrLessThan24hDuration(start: OffsetDateTime, end: OffsetDateTime): Either<Int, Duration> {
        val between = Duration.between(start, end)
        // A negative span, with end before start, becomes zero, so Right never holds a negative
        // duration.
        val durationSafe = between.coerceAtLeast(Duration.ZERO)
        if (durationSafe.toHours() >= 24) {
            // Days come from each value's local date in its own offset. When the two offsets
            // differ, the dates can match even after 24 hours, and then the duration is returned
            // instead.
            val days = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()).toInt()
            if (days >= 1) {
                return Either.Left(days)
            }
        }
        return Either.Right(durationSafe)
    }

    /**
     * Unlike the method above, this one does not clamp the duration, so an end before start gives
     * a negative LessThan24h. Days is only built with a count of at least 1.
     */
    fun getDaysOrLessThan24(start: OffsetDateTime, end: OffsetDateTime): DaysOrLessThan24h {
        val days = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate())
        if (days > 1) {
            return DaysOrLessThan24h.Days(days)
        }
        val duration = Duration.between(start, end)
        // A single date change counts as a day only at 24 hours or more, so 22:00 to 08:00 the
        // next day gives LessThan24h(10h).
        if (days == 1L && duration.toHours() > 23) {
            return DaysOrLessThan24h.Days(days)
        }
        return DaysOrLessThan24h.LessThan24h(duration)
    }

    /**
     * Hours are truncated, and above five hours the minutes are dropped: 6h40 reads as 6 hours,
     * while 5h30 (330 minutes) reads as 5 hours and 30 minutes.
     */
    @Composable
    fun formatRemainingTime(duration: Duration): String {
        val hours = duration.toHours()
        val minutes = duration.toMinutes()

        return when {
            // Exactly 60 minutes fails both "minutes > 60" tests and reads as 60 minutes, while
            // 120 minutes is a whole hour count and reads as 2 hours.
            hours > 5 || (minutes > 60 && minutes % 60 == 0L) -> stringResource(
                id = R.string.timeline_v2_remaining_hours,
                hours
            )

            minutes > 60 -> stringResource(
                id = R.string.timeline_v2_remaining_hours_and_minutes,
                hours,
                minutes % 60
            )

            // One minute or less, including zero and negative durations, gets the
            // less-than-a-minute text, because toMinutes drops the seconds.
            minutes > 1 -> stringResource(id = R.string.timeline_v2_remaining_minutes, minutes)
            else -> stringResource(id = R.string.timeline_v2_remaining_less_than_a_minute)
        }
    }

    /**
     * Days(1) reads as tomorrow and larger counts read as a number of days. Days of zero or less
     * throws IllegalStateException through error(), a value that getDaysOrLessThan24 never builds.
     */
    @Composable
    fun formatDaysOrLessThan24h(daysOrDuration: DaysOrLessThan24h): String {
        return when (daysOrDuration) {
            is DaysOrLessThan24h.Days -> when {
                daysOrDuration.days > 1 -> stringResource(R.string.timeline_v2_days, daysOrDuration.days)
                daysOrDuration.days == 1L -> stringResource(R.string.timeline_v2_tomorrow)
                else -> error("Expecting LessThan24h")
            }

            is DaysOrLessThan24h.LessThan24h -> formatHoursAndMinutesV2(daysOrDuration.duration)
        }
    }

    /**
     * This uses the same thresholds as formatRemainingTime, but with plural resources whose
     * quantity is the count as an Int. In the mixed case the hour and minute parts are formatted
     * on their own and joined by a format string, so 90 minutes gives parts for 1 hour and 30
     * minutes. One minute or less reads as the soon text.
     */
    @Composable
    fun formatHoursAndMinutesV2(duration: Duration): String {
        val hours = duration.toHours()
        val minutes = duration.toMinutes()
        return when {
            hours > 5 || (minutes > 60 && minutes % 60 == 0L) -> pluralStringResource(
                id = R.plurals.timeline_v2_hours,
                hours.toInt(),
                hours
            )

            minutes > 60 -> {
                val hoursText = pluralStringResource(
                    id = R.plurals.timeline_v2_hours_only,
                    hours.toInt(),
                    hours
                )
                val onlyMinutes = (minutes % 60).toInt()
                val minutesText = pluralStringResource(
                    id = R.plurals.timeline_v2_minutes_only,
                    onlyMinutes,
                    onlyMinutes
                )
                stringResource(
                    id = R.string.timeline_v2_hours_and_minutes_format,
                    hoursText,
                    minutesText
                )
            }

            minutes > 1 -> pluralStringResource(
                id = R.plurals.timeline_v2_minutes,
                minutes.toInt(),
                minutes
            )
            else -> stringResource(R.string.timeline_v2_soon)
        }
    }
}
