/*
 * Composable item renderer for a lazy pre-chat form. For each index it draws the field taken from
 * items, passing on the view mode and the validation-error flag. It also wires keyboard actions so
 * that Next moves focus down and Done clears focus.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

class PreChatFieldItemContent(
    private val items: List<PreChatField>,
    private val visibleFields: List<PreChatField>,
    private val focusManager: FocusManager,
    private val viewMode: PreChatViewMode,
    private val displayValidationErrors: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val field = items[index]
        // The IME action comes from comparing index with visibleFields.lastIndex: with three
        // visible fields, index 2 gets Done and indices 0 and 1 get Next. The remembered actions
        // are rebuilt only when focusManager changes.
        PreChatFieldItem(
            viewMode = viewMode,
            displayValidationErrors = displayValidationErrors,
            field = field,
            imeAction = if (index == visibleFields.lastIndex) ImeAction.Done else ImeAction.Next,
            keyboardActions = KeyboardActions(
                onDone = remember(focusManager) { ClearFocusKeyboardAction(focusManager) },
                onNext = remember(focusManager) { MoveFocusDownKeyboardAction(focusManager) },
            )
        )
    }
}
