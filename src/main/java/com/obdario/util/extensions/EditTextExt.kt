/*
 * Tints an EditText's background to show whether it is selected, unselected or in error. The
 * colour is chosen from a FieldState, and the field is returned as a View.
 */
package com.obdario.util.extensions

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.obdario.R

fun EditText.changeFieldState(state: FieldState): View {
    val tintColor = when (state) {
        FieldState.SELECTED -> R.color.field_tint_colors_selected
        FieldState.UNSELECTED -> R.color.field_tint_colors_unselected
        FieldState.ERROR -> R.color.field_tint_colors_error
    }

    // The colour resource is resolved into one solid tint for every view state. ViewCompat applies
    // it through the compatibility helper.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, tintColor)))
    return this
}
