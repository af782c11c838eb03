/*
 * Holds the settings and callbacks for one date picker: title, initial selection, input mode, day
 * decorator and optional constraints. The initial selection defaults to today in UTC milliseconds.
 * The select and cancel callbacks can be cleared from outside only through onDismiss, which the
 * picker's dismiss listener calls. Equality, hashing and toString cover every constructor value,
 * including the callbacks.
 */
package com.obdario.ui.common.dialog.date_picker.model

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DayViewDecorator
import com.google.android.material.datepicker.MaterialDatePicker

class DatePickerModel constructor(
    val titleText: String,
    onSelect: ((lng: Long) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    val defaultSelection: Long = MaterialDatePicker.todayInUtcMilliseconds(),
    val isTextInputMode: Boolean = false,
    val dayViewDecorator: DayViewDecorator? = null,
    val calendarConstraints: CalendarConstraints? = null
) {
    /**
     * The private setter lets callers read the callback, while only onDismiss changes it, and only
     * to null.
     */
    var onSelect: ((lng: Long) -> Unit)? = onSelect
        private set
    var onCancel: (() -> Unit)? = onCancel
        private set

    // Drops the callbacks once the picker is dismissed
    fun onDismiss() {
        onSelect = null
        onCancel = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePickerModel) return false
        if (titleText != other.titleText) return false
        // Callbacks compare with their own equals; once onDismiss has run on both models, the two
        // null callbacks compare equal.
        if (onSelect != other.onSelect) return false
        if (onCancel != other.onCancel) return false
        if (defaultSelection != other.defaultSelection) return false
        if (isTextInputMode != other.isTextInputMode) return false
        if (dayViewDecorator != other.dayViewDecorator) return false
        if (calendarConstraints != other.calendarConstraints) return false
        return true
    }

    /**
     * Applies the 31-multiplier scheme to the same fields that equals compares, with 0 for each
     * null value.
     */
    override fun hashCode(): Int {
        var result = titleText.hashCode()
        // The hash includes the mutable callbacks, so it changes once onDismiss nulls them.
        result = 31 * result + (onSelect?.hashCode() ?: 0)
        result = 31 * result + (onCancel?.hashCode() ?: 0)
        result = 31 * result + defaultSelection.hashCode()
        result = 31 * result + isTextInputMode.hashCode()
        result = 31 * result + (dayViewDecorator?.hashCode() ?: 0)
        result = 31 * result + (calendarConstraints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DatePickerModel(titleText=$titleText, onSelect=$onSelect, onCancel=$onCancel, " +
            "defaultSelection=$defaultSelection, isTextInputMode=$isTextInputMode, " +
            "dayViewDecorator=$dayViewDecorator, calendarConstraints=$calendarConstraints)"
}
