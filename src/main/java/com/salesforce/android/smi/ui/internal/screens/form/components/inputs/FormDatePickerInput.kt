/*
 * Renders a Material 3 date picker for a form input, with a time picker added when the input holds
 * a date-time, and converts between the input's string values and epoch milliseconds.
 * FormDatePickerInput parses the stored value (or the start date) and the minimum and maximum
 * dates with the input's format string. FormDatePicker passes them into the picker state, where
 * the bounds limit which days can be chosen. On each recomposition it formats the selected day,
 * plus the hour and minute, back to a string and writes it into the input with setValue. All
 * parsing and formatting goes through one helper that uses the current locale and UTC, and it
 * turns any exception into null.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.common.domain.LocaleUtil
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Form Input implementation to render a Date picker.
 */
@Composable
internal fun FormDatePickerInput(
    dateInput: Input.DatePickerInput,
    error: Input.ValidationError?,
) {
    // A null or unparseable value falls back to startDate; if that also fails, the picker opens
    // with nothing selected.
    val dateInitialValue = dateInput.value?.toDate(dateInput.dateOrTimeFormat)
        ?: dateInput.startDate.toDate(dateInput.dateOrTimeFormat)
    val initialDateMillis = dateInitialValue?.time
    // A null or unparseable bound becomes null, which leaves that side of the range open.
    val minimumDateMillis = dateInput.minimumDate.toDate(dateInput.dateOrTimeFormat)?.time
    val maximumDateMillis = dateInput.maximumDate.toDate(dateInput.dateOrTimeFormat)?.time
    FormDatePicker(
        input = dateInput,
        initialDateMillis = initialDateMillis,
        minimumDateMillis = minimumDateMillis,
        maximumDateMillis = maximumDateMillis,
        error = error,
    )
}

/**
 * A date picker form input that handles providing allowed dates and getting the result from the
 * compose date picker UI input
 *
 * Compares against the minimum and maximum date millis if present to check selectable dates.
 * See [rememberDatePickerState].
 */
@ExperimentalMaterial3Api
@Composable
@Suppress("LongMethod")
private fun FormDatePicker(
    input: Input.DatePickerInput,
    initialDateMillis: Long?,
    minimumDateMillis: Long?,
    maximumDateMillis: Long?,
    error: Input.ValidationError?,
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDateMillis,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Both comparisons are strict, so the bound instants themselves stay selectable:
                // with a minimum of 1000, utcTimeMillis 1000 is allowed. A missing bound never
                // rejects a day.
                return !(minimumDateMillis?.let { utcTimeMillis < it } ?: false) &&
                    !(maximumDateMillis?.let { utcTimeMillis > it } ?: false)
            }
        },
    )
    val timePickerState = rememberTimePickerState()
    // The hour and minute always come from timePickerState, even when the TimePicker is not shown.
    val rawValue = datePickerState.selectedDateMillis?.let { millis ->
        val calendar = Calendar.getInstance().apply {
            // The zone is set before the millis, so the day fields and the hour and minute
            // overrides are read in UTC, which is the zone dateFormatter formats in; a local zone
            // could shift the day.
            timeZone = TimeZone.getTimeZone("UTC")
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            set(Calendar.MINUTE, timePickerState.minute)
        }
        // If the format string has no time fields, the chosen hour and minute are dropped from the
        // result.
        calendar.time.toFormattedString(input.dateOrTimeFormat)
    }
    // This runs on every recomposition, and it writes null while no day is selected.
    input.setValue(rawValue)
    Column(
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DatePicker(
            state = datePickerState,
            colors = DatePickerDefaults.colors(
                titleContentColor = MaterialTheme.branding.form.formDatePickerIcon,
            ),
            title = null,
            headline = null,
            showModeToggle = false,
        )
        if (input.isDateTimeValue) {
            TimePicker(
                state = timePickerState,
            )
        }
        // The error text appears only when the validation error maps to a non-null string.
        error?.mapToString(LocalContext.current)?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

private fun String?.toDate(format: String): Date? {
    val str = this ?: return null
    return dateFormatter(format) { parse(str) }
}

private fun Date?.toFormattedString(format: String): String? {
    val dat = this ?: return null
    return dateFormatter(format) { format(dat) }
}

/**
 * A new SimpleDateFormat is built for each call. Any exception, such as a bad pattern or an
 * unparseable string, returns null instead of propagating.
 */
private fun <T> dateFormatter(
    format: String,
    cb: DateFormat.() -> T?,
): T? {
    return try {
        SimpleDateFormat(format, LocaleUtil.currentLocale).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.cb()
    } catch (e: Exception) {
        null
    }
}
