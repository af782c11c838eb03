/*
 * Renders a labelled, tappable date field, and while a local showPicker flag is set it also shows
 * a Material 3 date picker dialog. The shown text comes only from the caller's date, formatted as
 * day.month.year, or from a placeholder string when date is null. The field never stores a picked
 * value, so a pick appears only once the caller passes it back in through date after onPick. Error
 * styling and the error message come from config. minDate and maxDate both clamp the picker's
 * starting day and disable days outside the range, and every date-to-millis conversion uses UTC
 * midnight.
 */
package com.obdario.ui.account.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Tappable field with a divider-alpha fill, a border while the picker is open or on error,
 * a trailing [icon], and an inner column with [label] and the date text below. Opens a [DatePickerDialog].
 */
@Composable
fun DateRowField(
    label: String,
    date: LocalDate?,
    onPick: (LocalDate) -> Unit,
    testTag: String,
    @DrawableRes icon: Int,
    config: DateRowFieldConfig,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null
) {
    // Remembered so the formatter is built once per composition instance; the pattern has no zero
    // padding, so a single-digit day or month shows as one digit.
    val formatter = remember { DateTimeFormatter.ofPattern("d.M.yyyy") }
    // Only the tap on the box sets this to true; dismissing, Cancel and Done all set it back to
    // false.
    var showPicker by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(ComposeDimens.dp4)
    // The fill never changes with error or open state; only the border, tint and text colours
    // react to them.
    val fill = config.colors.dividerAlpha
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp4),
        horizontalAlignment = Alignment.Start
    ) {
        // Background and border come before clickable and padding, so the tap area and ripple
        // cover the whole bordered box while the padding only insets the content; testTag sits at
        // the end of this clickable box's chain.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = fill, shape = shape)
                .then(
                    if (config.isError || showPicker) {
                        Modifier.border(
                            width = ComposeDimens.dp1,
                            color = when {
                                // Error is checked first, so a field in error keeps its error
                                // border even while the dialog is open.
                                config.isError -> config.colors.errorError900
                                showPicker -> config.colors.primaryFirstNordicBlue900
                                else -> config.colors.supportingNordicBlue100
                            },
                            shape = shape
                        )
                    } else {
                        // An empty Modifier leaves the chain unchanged when no border is drawn.
                        Modifier
                    }
                )
                .clickable(role = Role.Button) { showPicker = true }
                .padding(horizontal = ComposeDimens.dp14, vertical = ComposeDimens.dp12)
                .testTag(testTag),
            contentAlignment = Alignment.CenterStart
        ) {
            // Aligned to the end of the Box while the text column fills the width; the null
            // contentDescription makes the icon purely decorative.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(ComposeDimens.dp24),
                tint = when {
                    config.isError -> config.colors.errorError900
                    showPicker -> config.colors.primaryFirstNordicBlue900
                    else -> config.colors.primaryFirstNordicBlue900
                }
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    style = config.typo.body1Regular,
                    color = if (config.isError) config.colors.errorError900 else config.colors.primaryFirstNordicBlue900
                )
                // A null date shows the placeholder in regular weight, while a set date is bold.
                Text(
                    text = date?.format(formatter) ?: stringResource(R.string.edit_passport_date_placeholder),
                    style = if (date == null) config.typo.body1Regular else config.typo.body1Bold,
                    color = when {
                        config.isError -> config.colors.errorError900
                        // Error is checked before null, so an empty field in error shows its
                        // placeholder in the error colour instead of gray.
                        date == null -> config.colors.disabledGrayscale600
                        else -> config.colors.primaryFirstNordicBlue900
                    }
                )
            }
        }
        // Both conditions are needed: an error flag with a null message only recolours the field
        // and adds no text.
        if (config.isError && config.errorMessage != null) {
            Spacer(Modifier.height(ComposeDimens.dp4))
            Text(
                text = config.errorMessage,
                style = config.typo.body2Regular,
                color = config.colors.errorError900
            )
        }
    }

    // The picker state is remembered inside this branch, so it leaves composition when showPicker
    // turns false, and each opening starts fresh from the current date and bounds.
    if (showPicker) {
        // With no date, the picker starts from today in the system default zone.
        val anchor = date ?: LocalDate.now()
        // Keeps the initial selection inside the allowed range. For example, with no date and a
        // maxDate earlier than today, the picker opens on maxDate instead of a disabled day.
        val clamped = anchor.clamp(minDate, maxDate)
        // The Material picker works in UTC milliseconds, so midnight UTC of the chosen day is used
        // to keep the same calendar day selected.
        val initial = clamped
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
        // The picker opens on the first day of the selected date's month.
        val monthAnchor = clamped.withDayOfMonth(1)
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
        // Each bound becomes the UTC-midnight millis of that day, and the picker asks about each
        // day at its UTC midnight, so both minDate and maxDate are themselves selectable.
        val selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                if (minDate != null) {
                    val min = minDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    if (utcTimeMillis < min) return false
                }
                if (maxDate != null) {
                    val max = maxDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    if (utcTimeMillis > max) return false
                }
                return true
            }

            // Years are not restricted, so out-of-range years still appear in the year list, but
            // their days stay disabled by isSelectableDate.
            override fun isSelectableYear(year: Int): Boolean = true
        }
        // The initial selection and displayed month are only read when this state is first created
        // on opening.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = initial,
            initialDisplayedMonthMillis = monthAnchor,
            selectableDates = selectableDates
        )
        // Tapping outside or pressing back closes the dialog without calling onPick.
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        pickerState.selectedDateMillis?.let { utcMillis ->
                            val local = java.time.Instant.ofEpochMilli(utcMillis)
                                .atOffset(ZoneOffset.UTC)
                                .toLocalDate()
                            // Converting through the UTC offset mirrors the conversion into
                            // initial, so the chosen calendar day round-trips unchanged. When
                            // nothing is selected, Done only closes the dialog.
                            onPick(local)
                        }
                        showPicker = false
                    }
                ) {
                    Text("Done", color = config.colors.primaryFirstNordicBlue900)
                }
            },
            dismissButton = {
                TextButton(onClick = { showPicker = false }) { Text("Cancel") }
            },
            shape = RoundedCornerShape(ComposeDimens.dp24),
            colors = DatePickerDefaults.colors(containerColor = config.colors.primarySecondWhite)
        ) {
            // With the mode toggle hidden, only calendar selection is offered and typed input is
            // not.
            DatePicker(
                state = pickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = config.colors.primarySecondWhite,
                    headlineContentColor = config.colors.primaryFirstNordicBlue900,
                    weekdayContentColor = config.colors.primaryFirstNordicBlue900,
                    yearContentColor = config.colors.primaryFirstNordicBlue900,
                    selectedYearContentColor = config.colors.primarySecondWhite,
                    selectedYearContainerColor = config.colors.primaryFirstNordicBlue900,
                    dayContentColor = config.colors.primaryFirstNordicBlue900,
                    disabledDayContentColor = config.colors.disabledGrayscale200,
                    selectedDayContentColor = config.colors.primarySecondWhite,
                    selectedDayContainerColor = config.colors.primaryFirstNordicBlue900,
                    todayDateBorderColor = config.colors.primaryFirstNordicBlue900
                ),
                showModeToggle = false
            )
        }
    }
}

/**
 * Applies the lower bound first and the upper bound second. If minDate is later than maxDate, a
 * date before minDate becomes minDate, then fails the isAfter check and ends up as maxDate.
 */
private fun LocalDate.clamp(minDate: LocalDate?, maxDate: LocalDate?): LocalDate {
    var out = this
    if (minDate != null && out.isBefore(minDate)) out = minDate
    if (maxDate != null && out.isAfter(maxDate)) out = maxDate
    return out
}
