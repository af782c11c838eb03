/*
 * Draws a tappable 48dp-high row with an optional icon loaded by Coil and a one-line label. A tap
 * passes actionRoute to onClick. Colors, type and corner shape come from ObdarioThemeV2. The label
 * style depends on screen width, and the row replaces its children's semantics with one spoken
 * description.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

@Composable
fun NavigationButton(
    buttonText: String,
    iconUrl: String?,
    actionRoute: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    color: Color? = null,
) {
    val context = LocalContext.current
    val colors = ObdarioThemeV2.colors
    val typography = ObdarioThemeV2.typography
    val roundedCornerSmall = ObdarioThemeV2.shapes.roundedCornerSmall

    // Modifier order matters: clip comes before background and clickable, so both the fill and the
    // ripple are rounded; padding comes last, so taps on the padded area also count.
    Row(
        modifier = modifier
            .height(ComposeDimens.dp48)
            .clip(roundedCornerSmall)
            .background(colors.primarySecondWhite)
            .clickable {
                // Only the route is handed back, so the caller decides what a tap does.
                onClick(actionRoute)
            }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the icon's contentDescription, so only this text is
                // read: the label followed by the localized button word.
                this.contentDescription =
                    "$buttonText ${context.resources.getString(R.string.text_accessibility_button)}"
            }
            .padding(
                horizontal = ComposeDimens.dp8,
                vertical = ComposeDimens.dp12
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null iconUrl skips the image, but the spacer still indents the label by 8dp.
        if (iconUrl != null) {
            AsyncImage(
                model = iconUrl,
                contentDescription = contentDescription,
                modifier = Modifier.size(ComposeDimens.dp24),
                colorFilter = ColorFilter.tint(colors.primaryFirstNordicBlue900)
            )
        }
        Spacer(modifier = Modifier.size(ComposeDimens.dp8))
        // Screens 350dp wide or wider, e.g. 411dp, get body1Bold; narrower ones, e.g. 320dp, get
        // captionBold.
        val style = if (LocalConfiguration.current.screenWidthDp.dp >= ComposeDimens.dp350) {
            typography.body1Bold
        } else {
            typography.captionBold
        }
        Text(
            text = buttonText,
            color = color ?: colors.primaryFirstNordicBlue900,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}
