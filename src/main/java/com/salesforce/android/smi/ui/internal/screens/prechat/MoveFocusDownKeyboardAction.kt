/*
 * Keyboard action callback that ignores its scope and asks the focus manager to move focus to the
 * next focusable element below.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class MoveFocusDownKeyboardAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The Boolean result is discarded, so nothing happens when no target exists.
        focusManager.moveFocus(FocusDirection.Down)
    }
}
