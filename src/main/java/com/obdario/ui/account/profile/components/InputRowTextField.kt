/*
 * Draws a labelled single-line text input inside a rounded, tinted box, with an optional error
 * line underneath. The caller owns the text: each edit goes out through onValueChange, and the
 * field shows whatever value is passed back in. Focus is the only state kept here. The inner text
 * field's focus events update it, and it decides when the outline appears. Error styling takes
 * priority over focus styling for the outline, the label and the message.
 */
package com.obdario.ui.account.profile.components

import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors
import com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2

@Composable
fun InputRowTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    testTag: String,
    colors: ObdarioDefaultColors,
    typo: ObdarioTypographyV2,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
    errorMessage: String? = null,
) {
    // This writes to the Android view that hosts the whole composition, so it turns off autofill
    // for everything in that view, not just this field. It runs again on every recomposition.
    LocalView.current.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO

    // The focus flag is remembered across recompositions, and the caller cannot read or set it.
    val isFocused = remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(ComposeDimens.dp4)

    // Error is checked first, so a focused field that has an error still gets the error colour.
    val borderColor = when {
        isError -> colors.errorError900
        isFocused.value -> colors.primaryFirstNordicBlue900
        else -> colors.supportingNordicBlue100
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Input field container
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.dividerAlpha, shape = shape)
                .then(
                    if (isFocused.value || isError) {
                        // The border uses the same shape as the background, so its corners match
                        // the filled area.
                        Modifier.border(1.dp, borderColor, shape)
                    } else {
                        // The plain Modifier leaves the chain unchanged, so no outline is drawn
                        // while the field is unfocused and has no error.
                        Modifier
                    }
                )
                .padding(horizontal = ComposeDimens.dp14, vertical = 12.dp)
                .testTag(testTag),
            contentAlignment = Alignment.CenterStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp4),
                horizontalAlignment = Alignment.Start,
            ) {
                // The label turns red in error, while the typed text below keeps its normal
                // colour.
                Text(
                    text = label,
                    color = if (isError) colors.errorError900 else colors.primaryFirstNordicBlue900,
                    style = typo.body1Regular
                )

                // The field draws no decoration of its own, because the surrounding Box supplies
                // the background, border and padding. Focus is observed on this field only, so
                // tapping the label area does not light the outline.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            isFocused.value = focusState.isFocused
                        },
                    textStyle = typo.body1Bold.copy(
                        color = colors.primaryFirstNordicBlue900
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    singleLine = true
                )
            }
        }

        // Error message
        if (isError && errorMessage != null) {
            // The message is shown only when isError is true and a message is given. It sits below
            // the box with the outer column's 4dp spacing.
            Text(
                text = errorMessage,
                color = colors.errorError900,
                style = typo.body2Regular
            )
        }
    }
}
