/*
 * Renders a select input through FormOptionPicker with a list of selected items, in single- or
 * multiple-selection mode. The list lives in Compose state keyed by the input's id and is copied
 * into the input via setValue on each recomposition. Each tap builds a new list from the input's
 * current value and then replaces the state.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Form input implementation for Select Input.
 *
 * @see [FormOptionPicker]
 */
@Composable
@Suppress("LongMethod")
internal fun FormSelectInput(
    selectInput: Input.SelectInput,
    error: Input.ValidationError?,
) {
    val holder = remember(selectInput.id) {
        mutableStateOf(selectInput.value)
    }
    selectInput.setValue(holder.value)
    FormOptionPicker(
        optionItems = selectInput.optionItems,
        selectedOptionItems = holder.value,
        validationError = error,
        selectedIcon = MaterialTheme.icons.check,
        onItemSelected = { selectedItem ->
            val updated = selectInput.value.toMutableList()
            updated.indexOfFirst { it.optionId == selectedItem.optionId }.also { idx ->
                when (idx == -1) {
                    // The item is not yet selected. A null multipleSelection counts as single
                    // selection.
                    true -> when (selectInput.multipleSelection == true) {
                        true -> updated.add(selectedItem)
                        // Single mode replaces the whole selection, so tapping B when [A] is
                        // selected gives [B].
                        false -> updated.run {
                            clear()
                            add(selectedItem)
                        }
                    }
                    // The match is by optionId, so tapping a selected item removes it: [A, B] with
                    // a tap on A gives [B]. In single mode this can empty the list.
                    false -> updated.removeAt(idx)
                }
            }
            holder.value = updated
        },
    )
}
