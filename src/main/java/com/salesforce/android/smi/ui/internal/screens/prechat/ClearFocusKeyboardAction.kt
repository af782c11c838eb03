/*
 * Keyboard action callback that ignores its scope and drops focus from whatever input currently
 * holds it.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ClearFocusKeyboardAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
