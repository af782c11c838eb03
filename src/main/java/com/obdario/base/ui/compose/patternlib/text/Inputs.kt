/*
 * Wraps the foundation BasicTextField as ObdarioTextField and passes every argument through
 * unchanged, with two exceptions: the modifier always gets the outline modifier and an 8.dp inset
 * appended, and the cursor brush defaults to the deprecated top-level NordicBlue900.
 * PreviewInputDefault builds on it by stacking an always-outlined field over an optional error
 * line in a Column.
 */
package com.obdario.base.ui.compose.patternlib.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.common.obdarioInputOutline
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.NordicBlue900

/**
 * Unless maxLines is given, it follows singleLine: true yields 1 and false yields Int.MAX_VALUE.
 * The default interactionSource is remembered at the call site, so it survives recomposition but
 * is new for each field. The default decorationBox only draws the inner field and adds no label or
 * placeholder.
 */
@Composable
fun ObdarioTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    showOutline: Boolean = false,
    textStyle: TextStyle = ObdarioThemeV2.typography.body1Regular,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(NordicBlue900),
    decorationBox:
        @Composable
        (innerTextField: @Composable () -> Unit) -> Unit =
        @Composable { innerTextField -> innerTextField() }
) {
    // The caller's modifier comes first, and the outline and padding are chained after it, so the
    // 8.dp inset lies inside whatever the outline modifier draws. Both are applied even when
    // showOutline is false.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(Modifier.obdarioInputOutline(showOutline).padding(8.dp)),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox
    )
}

/**
 * One input of the preview: an outlined field with, in the error state, its message below.
 */
@Composable
internal fun PreviewInputDefault(
    modifier: Modifier,
    value: String,
    isError: Boolean = false,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    errorMessage: String? = null,
) {
    Column(modifier) {
        ObdarioTextField(value = value, onValueChange = onValueChange, enabled = enabled, showOutline = true)
        // Both conditions are required: isError with a null message shows nothing, and a message
        // with isError false is ignored.
        if (isError && errorMessage != null) {
            Text(text = errorMessage, color = ObdarioThemeV2.colors.errorError900)
        }
    }
}
