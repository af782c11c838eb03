/*
 * Renders one form text input as a Material outlined text field, keeping the typed text in
 * remembered Compose state and copying it into the input model each time the field composes. Each
 * edit is cut to the optional maximum character count, stored in that state, and then reported
 * through the caller's change callback, which can hand a new validation error back in. The
 * supporting row shows the error's text and, once the text nears the limit, a used-of-limit
 * counter. Branding colours come from the theme, and a private helper converts the model's
 * keyboard type into a Compose keyboard type.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * A composable that renders the form
 * [TextInput][Input.TextInput].
 *
 * @param modifier A modifier to apply to the component.
 * @param textInput The [Input.TextInput] to be rendered.
 * @param validationError [Input.ValidationError] resulting from input validation.
 * @param onInputChanged Function to be invoked after an input change.
 */
@Composable
internal fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    // State is keyed on the input id, so the same input keeps its text across recompositions while
    // a different id starts fresh. The cursor starts at the end of any existing value: "abc" gives
    // a selection at 3, and null gives empty text at 0.
    val inputValue = remember(textInput.id) { mutableStateOf(TextFieldValue(textInput.value.orEmpty(), TextRange(textInput.value?.length ?: 0))) }
    // The model is updated only here, during composition, and not inside onValueChange, so
    // textInput.value follows the field's text once the field recomposes.
    textInput.value = inputValue.value.text
    // Only the Multiline type allows several lines; every other type, and null, gives a
    // single-line field.
    val singleLine = textInput.textInputType != Input.TextInput.TextInputType.Multiline
    // A required value of null counts as not required, so the plain title is shown without the
    // required formatting.
    val label = if (textInput.required == true) stringResource(R.string.smi_form_message_required, textInput.label.title) else textInput.label.title
    // Separate accessibility strings let screen readers announce whether the field is required,
    // and the modifier below applies this description to the field.
    val contentDescription = if (textInput.required == true) stringResource(R.string.smi_form_message_text_input_required_accessibility, textInput.label.title) else stringResource(R.string.smi_form_message_text_input_accessibility, textInput.label.title)

    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .semantics { this.contentDescription = contentDescription },
        value = inputValue.value,
        onValueChange = {
            val newValue = textInput.maximumCharacterCount?.let { limit ->
                val charactersCount = limit.toInt()
                // Only the text is replaced; the rest of the new value is kept by copy. With limit
                // 5, "abcdefg" becomes "abcde", and coerceAtMost keeps the end index in range when
                // the text is shorter than the limit.
                it.copy(text = it.text.substring(0, charactersCount.coerceAtMost(it.text.length)))
            } ?: it
            inputValue.value = newValue
            onInputChanged()
        },
        label = { Text(label) },
        placeholder = { textInput.placeholder?.let { Text(it) } },
        prefix = { textInput.prefixText?.let { Text(it) } },
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The context is read here in composable scope because mapToString needs it to
                // resolve the error's message.
                val context = LocalContext.current
                Text(
                    modifier = Modifier.weight(1f),
                    text = validationError.mapToString(context) ?: "",
                )
                // Render character count text if maximum character count is defined and the input fills at least 80% of the limit
                textInput.maximumCharacterCount?.let { limit ->
                    val charactersCount = limit.toInt()
                    // The counter appears from 80% of the limit upwards. With limit 100, 80
                    // characters gives 0.8 and shows the counter, while 79 characters gives 0.79
                    // and hides it.
                    if (inputValue.value.text.length.toDouble() / charactersCount >= 0.8) {
                        // The counter uses the branded footer colour when there is no validation
                        // error and the theme's error colour otherwise.
                        Text(
                            text = stringResource(R.string.smi_form_message_divider, inputValue.value.text.length, charactersCount),
                            color = if (validationError == null) getBranding(MaterialTheme).form.formInputFooterLabel else MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        },
        isError = validationError != null,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = mapToKeyboardType(textInput.keyboardType),
        ),
        singleLine = singleLine,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = getBranding(MaterialTheme).form.formInputText,
            unfocusedTextColor = getBranding(MaterialTheme).form.formInputText,
            focusedLabelColor = getBranding(MaterialTheme).form.formTitleText,
            unfocusedLabelColor = getBranding(MaterialTheme).form.formTitleText,
            focusedBorderColor = getBranding(MaterialTheme).form.formInputBorderActive,
            unfocusedBorderColor = getBranding(MaterialTheme).form.formInputBorder,
            errorBorderColor = getBranding(MaterialTheme).form.formInputBorderError,
        ),
    )
}

/**
 * The when is used as an expression with no else branch, so it must name null and every
 * TextKeyboardType constant; adding a constant to the enum means adding a branch here.
 */
private fun mapToKeyboardType(keyboardType: Input.TextInput.TextKeyboardType?): KeyboardType {
    return when (keyboardType) {
        null,
        Input.TextInput.TextKeyboardType.Default,
        -> KeyboardType.Text

        Input.TextInput.TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
        Input.TextInput.TextKeyboardType.EmailAddress -> KeyboardType.Email
        // NumbersAndPunctuation and DecimalPad both map to the Decimal keyboard.
        Input.TextInput.TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal
        Input.TextInput.TextKeyboardType.URL -> KeyboardType.Uri
        Input.TextInput.TextKeyboardType.NumberPad -> KeyboardType.Number
        Input.TextInput.TextKeyboardType.PhonePad,
        -> KeyboardType.Phone

        // These types have no matching Compose keyboard here, so they fall back to the plain text
        // keyboard, the same as null and Default.
        Input.TextInput.TextKeyboardType.NamePhonePad,
        Input.TextInput.TextKeyboardType.Twitter,
        Input.TextInput.TextKeyboardType.WebSearch,
        -> KeyboardType.Text

        Input.TextInput.TextKeyboardType.DecimalPad -> KeyboardType.Decimal
    }
}
