/*
 * Previews InputRowTextField in a plain, second-text and error state. Each keeps its text in
 * remembered state that onValueChange overwrites, so typing in a preview updates the value passed
 * back on recomposition. All three use a full-width Box with dp16 padding aligned TopStart and
 * pass ObdarioThemeV2 colors and typography. Only the error case sets isError and errorMessage.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

internal object ComposableSingletonsInputRowTextFieldKt {
    /**
     * Starts from a filled value, so the field renders with text present and no error.
     */
    private val passportFieldPreview: @Composable () -> Unit = {
        var value by remember { mutableStateOf("P1234567") }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComposeDimens.dp16),
            contentAlignment = Alignment.TopStart
        ) {
            InputRowTextField(
                label = "Passport number",
                value = value,
                onValueChange = { value = it },
                testTag = "passportField",
                colors = ObdarioThemeV2.colors,
                typo = ObdarioThemeV2.typography
            )
        }
    }

    /**
     * Passes the same parameters as the passport preview apart from its starting text and test
     * tag.
     */
    private val passportFieldFocusedPreview: @Composable () -> Unit = {
        var value by remember { mutableStateOf("Editing mode") }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComposeDimens.dp16),
            contentAlignment = Alignment.TopStart
        ) {
            InputRowTextField(
                label = "Passport number",
                value = value,
                onValueChange = { value = it },
                testTag = "passportFieldFocused",
                colors = ObdarioThemeV2.colors,
                typo = ObdarioThemeV2.typography
            )
        }
    }

    /**
     * The value starts empty while isError is true, so the field renders the required-field
     * message with no text. Typing changes the value, but isError and errorMessage are constants
     * here and stay as they are.
     */
    private val passportFieldErrorPreview: @Composable () -> Unit = {
        var value by remember { mutableStateOf("") }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComposeDimens.dp16),
            contentAlignment = Alignment.TopStart
        ) {
            InputRowTextField(
                label = "Passport number",
                value = value,
                onValueChange = { value = it },
                testTag = "passportFieldError",
                colors = ObdarioThemeV2.colors,
                typo = ObdarioThemeV2.typography,
                isError = true,
                errorMessage = "Passport number is required"
            )
        }
    }
}
