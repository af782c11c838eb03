/*
 * Turns a MaterialButtonToggleGroup with one inflated button into an on/off toggle whose label and
 * trailing icon change with its checked state. While no button is checked, the unselected text and
 * icon show; otherwise the selected ones do. The text and icon follow check changes only through
 * the listener that setAfterTextIcons adds. resetCheckboxButtonState sets the state without
 * telling the caller's listener.
 */
package com.obdario.ui.common.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obdario.R
import com.obdario.databinding.ViewToggleButtonBinding
import com.google.android.material.button.MaterialButtonToggleGroup

class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButtonToggleGroup(context, attrs) {

    private val binding: ViewToggleButtonBinding =
        ViewToggleButtonBinding.inflate(LayoutInflater.from(context), this)
    private var afterTextSelectedIconRes: Int? = null
    private var afterTextUnselectedIconRes: Int? = null
    private var selectedText: CharSequence? = null
    private var unSelectedText: CharSequence? = null

    init {
        // Selection is not required, so the one button can be unchecked and the group can return
        // to the unselected state.
        isSingleSelection = true
        isSelectionRequired = false
    }

    fun setTexts(unselectedText: CharSequence, selectedText: CharSequence) {
        this.selectedText = selectedText
        this.unSelectedText = unselectedText
        updateTextState()
    }

    fun setAfterTextIcons(afterTextUnselectedIconRes: Int?, afterTextSelectedIconRes: Int?) {
        this.afterTextUnselectedIconRes = afterTextUnselectedIconRes
        this.afterTextSelectedIconRes = afterTextSelectedIconRes

        updateIconState()
        // Each call adds another listener; setTexts alone only sets the text once and does not
        // follow later check changes.
        addOnButtonCheckedListener { _, _, _ ->
            updateTextState()
            updateIconState()
        }
    }

    // checkedButtonId is -1 while no button is checked
    private fun updateTextState() {
        binding.button.text = if (checkedButtonId == -1) unSelectedText else selectedText
    }

    private fun updateIconState() {
        binding.button.setIconResource(
            if (checkedButtonId == -1) afterTextUnselectedIconRes ?: 0
            else afterTextSelectedIconRes ?: 0
        )
    }

    fun resetCheckboxButtonState(
        listener: OnButtonCheckedListener,
        shouldCheck: Boolean
    ) {
        // The listener is removed while the state is set so that it does not fire for this change;
        // the internal listener from setAfterTextIcons still refreshes the text and icon.
        removeOnButtonCheckedListener(listener)
        if (shouldCheck) check(R.id.button) else uncheck(R.id.button)
        addOnButtonCheckedListener(listener)
    }

    fun setIsEnabled(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }
}
