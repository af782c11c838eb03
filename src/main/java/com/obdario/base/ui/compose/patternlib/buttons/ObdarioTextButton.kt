/*
 * Two Compose overloads draw a flat, theme-styled text button with bold body text. The
 * AnnotatedString version can place a tinted icon before and after the label, takes its content
 * and disabled colors from parameters, and drops the button's default content padding. The
 * StringResource version shows only the resolved message, in a fixed theme color, and keeps
 * TextButton's default padding.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.StringResource

@Composable
fun ObdarioTextButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIconModifier: Modifier = Modifier.padding(end = ComposeDimens.dp6),
    trailingIconModifier: Modifier = Modifier.padding(start = ComposeDimens.dp6),
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    contentColor: Color = ObdarioThemeV2.colors.primarySecondWhite,
    disabledContentColor: Color = ObdarioThemeV2.colors.disabledGrayscale600,
    iconColor: Color = ObdarioThemeV2.colors.primarySecondWhite,
) {
    // Keeps the latest onClick across recompositions; the by delegate reads its current value
    // here, during composition.
    val currentOnButtonClick by rememberUpdatedState(onClick)
    // Zero content padding makes the button's bounds fit tightly around the icons and text.
    TextButton(
        onClick = currentOnButtonClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor,
            disabledContentColor = disabledContentColor
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The leading icon is drawn only when given; passing a custom leadingIconModifier replaces
        // the default end padding that separates it from the text.
        leadingIcon?.let {
            Image(
                painter = it,
                contentDescription = "",
                modifier = leadingIconModifier,
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        Text(
            text = text,
            style = ObdarioThemeV2.typography.body1Bold
        )
        // Mirrors the leading icon: its default start padding is lost if trailingIconModifier is
        // overridden.
        trailingIcon?.let {
            Image(
                painter = it,
                contentDescription = "",
                modifier = trailingIconModifier,
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
    }
}

@Composable
fun ObdarioTextButton(
    text: StringResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The explicit color overrides the content color that TextButton provides to its children.
        Text(
            text = text.getMessage(),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.body1Bold
        )
    }
}
