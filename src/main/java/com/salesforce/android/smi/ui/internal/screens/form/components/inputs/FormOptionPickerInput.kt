/*
 * Renders a single-choice option picker. The selection is kept in Compose state keyed by the
 * input's id and is copied into the input on each recomposition.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Form input implementation for Option Picker.
 *
 * @see [FormOptionPicker]
 */
@Composable
@Suppress("LongMethod")
internal fun FormOptionPickerInput(
    optionPickerInput: Input.OptionPickerInput,
    error: Input.ValidationError?,
) {
    // The state is seeded from the input's stored value and rebuilt only when the id changes, so a
    // different input does not inherit this selection.
    val holder = remember(optionPickerInput.id) {
        mutableStateOf(optionPickerInput.value)
    }
    optionPickerInput.setValue(holder.value)
    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        selectedOptionItem = holder.value,
        validationError = error,
        selectedIcon = MaterialTheme.icons.check,
        onItemSelected = { selectedItem ->
            holder.value = when (holder.value == selectedItem) {
                // Tapping the item that is already selected clears the selection.
                true -> null
                false -> selectedItem
            }
        }
    )
}
