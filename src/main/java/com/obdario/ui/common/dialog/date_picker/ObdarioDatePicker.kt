/*
 * Turns a DatePickerModel into a MaterialDatePicker that returns selections as epoch milliseconds,
 * and forwards the picker's button, cancel and dismiss events to the model's callbacks. The
 * model's settings go onto the builder first. Listeners are attached only after the picker is
 * built. On dismissal the model is told to drop its callbacks.
 */
package com.obdario.ui.common.dialog.date_picker

import com.obdario.R
import com.obdario.logger.Log
import com.obdario.ui.common.dialog.date_picker.model.DatePickerModel
import com.obdario.util.DateTimeUtil
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

object ObdarioDatePicker {

    fun build(
        datePickerModel: DatePickerModel
    ): MaterialDatePicker<Long> {

        val builder: MaterialDatePicker.Builder<Long> =
            MaterialDatePicker.Builder.datePicker()
                .apply {
                    setTheme(R.style.AppTheme_DatePickerTheme)
                    setTitleText(datePickerModel.titleText)
                    setSelection(datePickerModel.defaultSelection)
                    setDayViewDecorator(datePickerModel.dayViewDecorator)

                    // Calendar input is the builder's default, so only text mode needs an explicit
                    // call.
                    if (datePickerModel.isTextInputMode) {
                        setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                    }
                    // Constraints are set only when the model supplies them; otherwise the builder
                    // keeps its own defaults.
                    if (datePickerModel.calendarConstraints != null) {
                        setCalendarConstraints(datePickerModel.calendarConstraints)
                    }
                }

        val picker = builder.build()

        // lng reaches onSelect unchanged; the formatted date exists only for the log line.
        picker.addOnPositiveButtonClickListener { lng ->
            Log.d("ObdarioDatePicker PositiveButton long: $lng date:${buildDateString(lng)}")
            datePickerModel.onSelect?.invoke(lng)
        }
        picker.addOnNegativeButtonClickListener {
            Log.d("ObdarioDatePicker NegativeButton")
            datePickerModel.onCancel?.invoke()
        }
        // Back press or an outside touch reports the same onCancel as the negative button.
        picker.addOnCancelListener {
            Log.d("ObdarioDatePicker Cancel")
            datePickerModel.onCancel?.invoke()
        }
        // The picker dismisses after a positive, negative or cancel event, so onDismiss clears the
        // callbacks after they have run.
        picker.addOnDismissListener {
            Log.d("ObdarioDatePicker Dismiss")
            datePickerModel.onDismiss()

        }

        return picker
    }

    @Suppress("SameParameterValue")
    private fun buildDateString(lng: Long): String {
        val timeSinceEpoch = Instant.ofEpochMilli(lng)
        val formatter = DateTimeUtil.buildDateTimeFormatter("EEE dd.MM.yyyy / HH:mm")
        return OffsetDateTime.ofInstant(timeSinceEpoch, ZoneId.systemDefault()).format(formatter)
    }
}
