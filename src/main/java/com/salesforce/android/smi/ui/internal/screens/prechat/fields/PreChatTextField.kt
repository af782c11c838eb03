/*
 * Renders one pre-chat form field as an outlined text field and writes every edit straight back
 * into the PreChatField it receives, so that object is state shared with whatever reads the form
 * later. Input is clipped to the field's maxLength. While isValidating is true, each edit reruns
 * validate() and mirrors the result into local state, which drives the error outline and the
 * message below the field. When the field is not read-only, the supporting area shows a character
 * counter near the limit and the validation message.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * The field is enabled only when readOnly is false and the PreChatField itself is editable. The
 * IME keyboard type and action come from imeOptions, and keyboardActions passes through unchanged.
 */
@Composable
internal fun PreChatTextField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    isValidating: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions,
) {
    // The pre-chat branding colours are read once per composition and used only in the colors
    // block at the end, where text and label colours stay the same across focused, unfocused and
    // disabled states.
    val preChatTheme = MaterialTheme.getBranding().preChat
    // Starts from the field's stored input with the cursor placed at its end. Because remember has
    // no key, later outside changes to userInput are not picked up while this call stays in
    // composition.
    var text by remember { mutableStateOf(TextFieldValue(preChatField.userInput, TextRange(preChatField.userInput.length))) }
    // Keyed on isValidating, so when validation is switched on or off, the local error resets to
    // whatever errorType the field holds at that moment.
    var errorType by remember(isValidating) { mutableStateOf(preChatField.errorType) }
    val label = preChatField.mapToLabel()
    val contentDescription = preChatField.mapToContentDescription()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, with maxLength 5 and a new value of "abcdefg", onValueChange keeps "abcde"
        // and stores it on the field and in local state.
        OutlinedTextField(
            modifier = modifier
                .fillMaxWidth()
                .semantics {
                    // An assertive live region asks accessibility services to announce changes to
                    // this node right away.
                    this.liveRegion = LiveRegionMode.Assertive
                },
            value = text,
            onValueChange = {
                // Clip the input to the field's maximum length
                val clipped = it.text.substring(0, preChatField.maxLength.coerceAtMost(it.text.length))
                val clippedValue = it.copy(
                    text = clipped,
                )
                preChatField.userInput = clippedValue.text
                text = clippedValue
                if (isValidating) {
                    // The result is stored on the field first so it persists beyond this
                    // composable. The next line copies it into state so isError and the message
                    // recompose.
                    preChatField.errorType = preChatField.validate()
                    errorType = preChatField.errorType
                }
            },
            isError = errorType != PreChatErrorType.None,
            enabled = !readOnly && preChatField.isEditable,
            readOnly = readOnly,
            label = {
                Text(
                    text = label,
                    modifier = Modifier.semantics {
                        // Screen readers speak the mapped content description in place of the
                        // visible label text.
                        this.contentDescription = contentDescription
                    },
                )
            },
            supportingText = {
                if (!readOnly) {
                    // In read-only mode this block is skipped, so neither the counter nor the
                    // validation message appears.
                    Column(
                        modifier = Modifier.fillMaxWidth().background(Color.Transparent),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Show the character counter once the input reaches 80% of the limit
                        preChatField.maxLength
                            .takeIf { (text.text.length.toDouble() / it.toDouble()) >= 0.8 }
                            ?.let {
                                // With maxLength 100 and 80 characters typed, the ratio is 0.8, so
                                // the counter appears with the values 80 and 100 formatted by the
                                // string resource. At 79 characters it stays hidden.
                                val count = stringResource(R.string.smi_form_message_divider, text.text.length, it)
                                Text(
                                    modifier = Modifier.background(Color.Transparent).testTag("PRE_CHAT_CHAR_COUNT"),
                                    text = count,
                                    textAlign = TextAlign.End,
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.error,
                                )
                            }
                        // The message is shown only while validating, and it uses the local
                        // errorType together with the field's display label.
                        PreChatValidationError(
                            showError = isValidating,
                            validationError = errorType,
                            label = preChatField.labels.display,
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction,
            ),
            keyboardActions = keyboardActions,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = preChatTheme.prechatText,
                unfocusedTextColor = preChatTheme.prechatText,
                disabledTextColor = preChatTheme.prechatText,
                focusedContainerColor = preChatTheme.prechatInputBackground,
                unfocusedContainerColor = preChatTheme.prechatInputBackground,
                errorContainerColor = preChatTheme.prechatInputBackground,
                focusedBorderColor = preChatTheme.prechatTextActive,
                disabledBorderColor = preChatTheme.prechatBorder,
                errorBorderColor = preChatTheme.prechatError,
                focusedLabelColor = preChatTheme.prechatTextActive,
                unfocusedLabelColor = preChatTheme.prechatText,
                disabledLabelColor = preChatTheme.prechatText,
                errorPlaceholderColor = preChatTheme.prechatError,
            ),
        )
    }
}
