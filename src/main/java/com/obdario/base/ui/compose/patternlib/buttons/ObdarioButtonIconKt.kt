/*
 * Draws a button icon with a 6dp gap toward the label. START pads the icon's end and END pads its
 * start. Local icons go through ImageWrapper with optional tinting, and remote icons load from
 * their URL through Coil's AsyncImage.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import coil.compose.AsyncImage

import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens

@Composable
fun ButtonIcon(buttonIcon: ObdarioButtonIcon, position: ObdarioButtonIcon.IconPosition) {
    when (buttonIcon) {
        is ObdarioButtonIcon.Local -> {
            // The padding goes on the side facing the label, so a START icon sits left of the text
            // with 6dp of space between them.
            val iconPartialModifier =
                if (position == ObdarioButtonIcon.IconPosition.START) Modifier.padding(end = ComposeDimens.dp6) else Modifier.padding(
                    start = ComposeDimens.dp6
                )

            val iconFullModifier = iconPartialModifier

            ImageWrapper(
                buttonIcon.iconResId,
                iconFullModifier,
                buttonIcon.iconColor?.let { ColorFilter.tint(it) })
        }

        is ObdarioButtonIcon.Remote -> {
            val iconPartialModifier: Modifier =
                if (position == ObdarioButtonIcon.IconPosition.START) Modifier.padding(end = ComposeDimens.dp6) else Modifier.padding(
                    start = ComposeDimens.dp6
                )

            // size runs before padding, so the padding is taken from the fixed size. For example,
            // a 24dp icon keeps a 24dp outer box, but the image inside gets only 18dp in width.
            val iconFullModifier = Modifier
                .size(buttonIcon.iconSize)
                .then(iconPartialModifier)

            AsyncImage(
                model = buttonIcon.iconUrl,
                contentDescription = "",
                modifier = iconFullModifier,
            )
        }

    }
}
