/*
 * Provides a Material 3 elevated button with a single text label, in two overloads. The first
 * takes a container color and a content color, builds ButtonColors from the theme defaults and
 * delegates to the second. The second renders the ElevatedButton. Both share the same defaults for
 * width filling, shape, padding and text style.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Convenience overload for callers who only choose two colors; the disabled colors still come from
 * ButtonDefaults.buttonColors().
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.Padding.dp8),
    onClick: () -> Unit,
) {
    // copy keeps the theme's default disabled container and content colors and overrides only the
    // enabled ones.
    val colors = ButtonDefaults.buttonColors().copy(
        containerColor = containerColor,
        contentColor = contentColor,
    )
    // Forwards every argument unchanged; the named colors argument selects the ButtonColors
    // overload.
    ActionButton(
        modifier = modifier,
        text = text,
        fillMaxWidth = fillMaxWidth,
        colors = colors,
        textStyle = textStyle,
        shape = shape,
        border = border,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = onClick,
    )
}

/**
 * contentPadding is applied to the Text inside the button, not to the button itself, so it adds to
 * the ElevatedButton's own default content padding.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    colors: ButtonColors,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.Padding.dp8),
    onClick: () -> Unit,
) {
    ElevatedButton(
        onClick = onClick,
        modifier = if (fillMaxWidth) modifier.then(Modifier.fillMaxWidth()) else modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(contentPadding),
                style = textStyle,
            )
        },
    )
}
