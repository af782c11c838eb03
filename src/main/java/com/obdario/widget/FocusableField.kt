/*
 * EditText that turns focus changes into FieldState values, applies them through changeFieldState
 * and reports them to an optional listener. When it loses focus, it also runs an optional
 * validation check that can switch the field to ERROR.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.obdario.util.extensions.FieldState
import com.obdario.util.extensions.changeFieldState

class FocusableField(
    context: Context,
    attrs: AttributeSet
) : EditText(context, attrs) {
    var selectionChangeListener: FieldStateChangeListener? = null

    /**
     * Returns false for invalid content. A null function skips validation.
     */
    var validationFunction: ((Unit) -> Boolean)? = null

    init {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            changeSelectedUnselectedStatus(hasFocus)
            // Validation runs after the UNSELECTED update, so a failing check reports UNSELECTED
            // and then ERROR to the listener.
            if (!hasFocus) {
                changeErrorStatus()
            }
        }
    }

    fun resetToInitialState(notify: Boolean = true) {
        changeFieldState(FieldState.UNSELECTED)
        if (notify) {
            selectionChangeListener?.stateChanged(FieldState.UNSELECTED)
        }
    }

    private fun changeErrorStatus() {
        validationFunction?.let {

            if (!it(Unit)) {
                changeFieldState(FieldState.ERROR)
                selectionChangeListener?.stateChanged(FieldState.ERROR)
            }
        }
    }

    private fun changeSelectedUnselectedStatus(hasFocus: Boolean) {
        if (hasFocus) {
            changeFieldState(FieldState.SELECTED)
            selectionChangeListener?.stateChanged(FieldState.SELECTED)
        } else {
            changeFieldState(FieldState.UNSELECTED)
            selectionChangeListener?.stateChanged(FieldState.UNSELECTED)
        }
    }

    /**
     * Unlike the focus path, this does not notify selectionChangeListener.
     */
    fun showFieldErrorState() {
        changeFieldState(FieldState.ERROR)
    }
}
