/*
 * Draws a themed Material button with a label and optional start and end icons. One nullable
 * border color picks between a filled and an outlined look: it decides the background, elevation
 * and border together, and all three go to Button. Padding and a minimum height are added to the
 * caller's modifier first. The width rule comes after that.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.StringResource

@Composable
fun ObdarioButton(
    text: StringResource,
    fullWidth: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    contentColor: Color = ObdarioThemeV2.colors.primarySecondWhite,
    disabledContentColor: Color = ObdarioThemeV2.colors.disabledGrayscale600,
    borderColor: Color? = null,
    startIcon: ObdarioButtonIcon? = null,
    endIcon: ObdarioButtonIcon? = null,
) {
    // A border color turns the button into an outlined one: transparent background, border and no elevation
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = if (borderColor != null) ObdarioThemeV2.colors.transparent else backgroundColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor
    )
    // Null elevation gives the outlined variant no shadow, while the filled variant keeps the
    // Material default elevation.
    val elevation = if (borderColor != null) null else ButtonDefaults.elevation()
    val border = if (borderColor != null) BorderStroke(ComposeDimens.dp1, borderColor) else null
    val shape = ObdarioThemeV2.shapes.buttonDefault
    val paddedModifier = modifier
        .padding(horizontal = ComposeDimens.dp16)
        .defaultMinSize(minHeight = ComposeDimens.dp56)
    // Width is applied after the padding, so the horizontal padding sits outside it. Full width
    // fills whatever space the padding leaves, and otherwise the button takes the fixed default
    // width.
    val widthModifier = if (fullWidth) paddedModifier.fillMaxWidth() else paddedModifier.width(ComposeDimens.defaultButtonWidth)
    Button(
        onClick = onClick,
        modifier = widthModifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = buttonColors
    ) {
        // Each icon is emitted only when it is non-null. startIcon goes before the label and
        // endIcon after it, and each is told its side.
        startIcon?.also { icon ->
            ButtonIcon(
                icon,
                ObdarioButtonIcon.IconPosition.START
            )
        }
        // Text color is set here directly, so disabledContentColor is chosen for the label while
        // disabled.
        Text(text = text.getMessage(), color = if (enabled) contentColor else disabledContentColor, style = ObdarioThemeV2.typography.body1Medium)
        endIcon?.also { icon ->
            ButtonIcon(
                icon,
                ObdarioButtonIcon.IconPosition.END
            )
        }
    }
}
