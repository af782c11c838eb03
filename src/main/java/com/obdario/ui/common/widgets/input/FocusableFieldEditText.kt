/*
 * Edit text that reports its state both to its own appearance, through changeFieldState, and to an
 * optional FieldStateChangeListener. Gaining focus marks it SELECTED. Losing focus marks it
 * UNSELECTED and then runs validationFunction, so a failed check ends in ERROR, and then the
 * keyboard is hidden.
 */
package com.obdario.ui.common.widgets.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.util.extensions.FieldState
import com.obdario.util.extensions.changeFieldState

class FocusableFieldEditText : AppCompatEditText {
    var selectionChangeListener: FieldStateChangeListener? = null
    var validationFunction: ((String) -> Boolean)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnFocusChangeListener { view, isFocused ->
            changeSelectedUnselectedStatus(isFocused)
            if (!isFocused) {
                changeErrorStatus()
                view.hideKeyboard()
            }
        }
    }

    /**
     * By this point super has already inserted the pasted text, so validation sees the new
     * contents. A passing check leaves the state as it was.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val returnValue = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            changeErrorStatus()
        }
        return returnValue
    }

    /**
     * Restores UNSELECTED without validating. The listener is told only when callSelectionListener
     * is true.
     */
    fun resetToInitialState(callSelectionListener: Boolean) {
        val fieldState = FieldState.UNSELECTED
        changeFieldState(fieldState)
        if (callSelectionListener) {
            selectionChangeListener?.stateChanged(fieldState)
        }
    }

    /**
     * Without a validationFunction this does nothing. A valid text never clears an earlier ERROR.
     */
    private fun changeErrorStatus() {
        validationFunction?.let {
            if (!it(text.toString())) {
                val fieldState = FieldState.ERROR
                changeFieldState(fieldState)
                selectionChangeListener?.stateChanged(fieldState)
            }
        }

    }

    private fun changeSelectedUnselectedStatus(isFocused: Boolean) {
        if (isFocused) {
            val fieldState = FieldState.SELECTED
            changeFieldState(fieldState)
            selectionChangeListener?.stateChanged(fieldState)
        } else {
            val fieldState = FieldState.UNSELECTED
            changeFieldState(fieldState)
            selectionChangeListener?.stateChanged(fieldState)
        }
    }

    /**
     * Unlike the other state changes, this one does not notify selectionChangeListener.
     */
    fun showFieldErrorState() {
        changeFieldState(FieldState.ERROR)
    }
}
