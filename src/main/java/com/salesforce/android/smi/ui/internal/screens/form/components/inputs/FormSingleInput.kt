/*
 * Picks the composable for one form input by its concrete type and hands each renderer the input
 * plus its current validation error. Date picker, option picker, select and text inputs each map
 * to their own component.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
fun FormSingleInput(
    input: Input,
    validationError: Input.ValidationError?,
    onInputChanged: (() -> Unit)
) {
    when (input) {
        is Input.DatePickerInput -> {
            FormDatePickerInput(
                dateInput = input,
                error = validationError
            )
        }

        is Input.OptionPickerInput -> {
            FormOptionPickerInput(
                optionPickerInput = input,
                error = validationError
            )
        }

        is Input.SelectInput -> {
            FormSelectInput(
                selectInput = input,
                error = validationError
            )
        }

        is Input.TextInput -> {
            // Only text inputs receive onInputChanged, so edits to date, option or select inputs
            // never reach that callback from here.
            FormTextInput(
                textInput = input,
                validationError = validationError,
                onInputChanged = onInputChanged
            )
        }
    }
}
