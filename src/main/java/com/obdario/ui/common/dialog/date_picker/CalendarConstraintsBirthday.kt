/*
 * Builds calendar constraints whose validator accepts only dates up to the present moment, so
 * future days cannot be picked.
 */
package com.obdario.ui.common.dialog.date_picker

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward

object CalendarConstraintsBirthday {

    fun build(): CalendarConstraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now())
        .build()
}
