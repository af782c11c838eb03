package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox

/**
 * Composable function for PreChatCheckboxField.
 *
 * @param modifier The modifier for the field.
 * @param preChatField The field to display.
 * @param isDisabled Whether the field is disabled.
 * @param isChecked Whether the field is checked.
 */
@Composable
internal fun PreChatCheckboxField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    isDisabled: Boolean = false,
    isChecked: Boolean = false,
) {
    // A non-editable field is treated as disabled even when isDisabled is false, so a read-only
    // checkbox cannot be toggled.
    val disabledOrReadOnly = isDisabled || !preChatField.isEditable
    // Passed separately so FormCheckbox can tell read-only apart from disabled.
    val editable = preChatField.isEditable
    FormCheckbox(
        formField = preChatField,
        modifier = modifier,
        disabled = disabledOrReadOnly,
        updateValue = editable
    )
}
