/*
 * Renders the shared button style in two sizes: the large and small entry points each fix a height
 * and content padding, then hand everything else to one private builder. The builder picks a
 * border from the colors and the enabled state, and drops elevation for transparent backgrounds.
 * It lays out an optional start icon, the text and an optional end icon inside a Material Button.
 * Icons are drawn by a helper from either a bundled drawable or a URL, both tinted with the
 * current content color, so they dim with the text when disabled.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.resources.R

@Composable
fun ObdarioButtonLarge(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ObdarioButtonColors = ObdarioButtonDefaults.solidBlueColors(),
    startIcon: ObdarioButtonIcon? = null,
    endIcon: ObdarioButtonIcon? = null
) {
    // Large buttons are 48dp high and always stretch to the parent's full width.
    ObdarioButtonV3(
        text = text,
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        colors = colors,
        startIcon = startIcon,
        endIcon = endIcon, contentPadding =  ObdarioButtonDefaults.largeButtonContentPadding
        ,
        fillMaxWidth = true
    )
}


@Composable
fun ObdarioButtonSmall(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ObdarioButtonColors = ObdarioButtonDefaults.solidBlueColors(),
    startIcon: ObdarioButtonIcon? = null,
    endIcon: ObdarioButtonIcon? = null
) {
    // Small buttons are 44dp high and keep their content width.
    ObdarioButtonV3(
        text = text,
        onClick = onClick,
        modifier = modifier.height(44.dp),
        enabled = enabled,
        colors = colors,
        startIcon = startIcon,
        endIcon = endIcon,
        contentPadding =  ObdarioButtonDefaults.smallButtonContentPadding
        ,
        fillMaxWidth = false
    )
}

@Composable
private fun ObdarioButtonV3(
    text: String,
    fillMaxWidth: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ObdarioButtonColors = ObdarioButtonDefaults.solidBlueColors(),
    startIcon: ObdarioButtonIcon? = null,
    endIcon: ObdarioButtonIcon? = null,
    contentPadding: PaddingValues = ObdarioButtonDefaults.largeButtonContentPadding
) {
    // Only the stroke color for the current state counts: a disabled button with only strokeColor
    // set draws no border, and an enabled one with only strokeColorDisabled set draws none either.
    val stroke = when {
        !enabled && colors.strokeColorDisabled != null -> {
            BorderStroke(1.dp, colors.strokeColorDisabled!!)
        }

        enabled && colors.strokeColor != null -> BorderStroke(1.dp, colors.strokeColor!!)
        else -> null
    }

    // colors is passed straight to Button, so ObdarioButtonColors has to be usable as Material
    // ButtonColors.
    Button(
        onClick = onClick,
        modifier = if (fillMaxWidth) {
            modifier.fillMaxWidth()
        } else {
            modifier
        },
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        border = stroke,
        shape = ObdarioThemeV3.shapes.buttonDefault,
        elevation = if (colors.backgroundColor == Color.Transparent) {
            // A transparent background gets null elevation, so no shadow is drawn; any other
            // background uses the Material default elevation.
            null
        } else {
            ButtonDefaults.elevation()
        },
    ) {
        // Icons use the same state-dependent color as the text, for example disabledContentColor
        // when enabled is false.
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor

        if (startIcon != null) ButtonIcon(startIcon, contentColor)
        // The 8dp gap is added only on a side that has an icon, so a text-only button gets no
        // extra spacing.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = if (startIcon != null) 8.dp else 0.dp,
                end = if (endIcon != null) 8.dp else 0.dp
            ),
            style = ObdarioThemeV3.typography.bodyMedium,
        )
        if (endIcon != null) ButtonIcon(endIcon, contentColor)
    }
}

@Composable
private fun ButtonIcon(icon: ObdarioButtonIcon, tint: Color) {
    // Local icons draw a resource through ImageWrapper, while Remote icons are loaded from iconUrl
    // by Coil with an empty content description; both are sized by iconSize.
    when (icon) {
        is ObdarioButtonIcon.Local -> ImageWrapper(
            icon.iconResId,
            modifier = Modifier.size(icon.iconSize),
            colorFilter = ColorFilter.tint(color = tint)
        )

        is ObdarioButtonIcon.Remote -> AsyncImage(
            model = icon.iconUrl,
            modifier = Modifier.size(icon.iconSize),
            colorFilter = ColorFilter.tint(color = tint),
            contentDescription = ""
        )
    }
}

private val startIcon = ObdarioButtonIcon.Local(R.drawable.ic_avios)
private val endIcon = ObdarioButtonIcon.Local(R.drawable.ic_arrow_right_thin)
