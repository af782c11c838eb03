/*
 * Draws a fixed-height top bar whose background, optional shadow, optional back button and
 * optional centred logo are chosen by the parameters. The caller's modifier gets the shadow first,
 * then fixed sizing, then the background, and the window insets and horizontal padding last, so
 * the background also covers the inset area. The back button and the logo share one tint.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

/**
 * The window insets padding is applied inside this height, so the insets reduce the space left for
 * content rather than adding to the bar's height.
 */
val obdarioAppBarHeight = ComposeDimens.dp56
private val AppBarContentHorizontalPadding = ComposeDimens.dp4

@Composable
fun ObdarioTopAppBar(
    windowInsets: WindowInsets,
    modifier: Modifier = Modifier,
    onBackButtonClick: (() -> Unit)? = null,
    elevation: Dp = 0.dp,
    iconTint: Color = ObdarioThemeV2.colors.primarySecondWhite,
    showLogo: Boolean = true,
    backgroundColor: Color? = null,
    backgroundPainter: Painter? = null,
) {
    // A shadow is drawn only when elevation is non-zero and a background colour is given; a bar
    // with only a painter background never gets one. zIndex(1f) draws the shadow above siblings
    // that have the default z-index.
    val modifierWithElevation = if (elevation != 0.dp && backgroundColor != null) {
        modifier.shadow(ComposeDimens.dp4)
            .zIndex(1f)
    } else {
        modifier
    }

    // If both a colour and a painter are passed, the colour wins and the painter is ignored. Crop
    // scales the painter to fill the bar, trimming whatever overflows.
    val modifierForBackground = if (backgroundColor != null) {
        Modifier.background(backgroundColor)
    } else {
        if (backgroundPainter != null) {
            Modifier.paint(
                painter = backgroundPainter,
                contentScale = ContentScale.Crop
            )
        } else {
            Modifier
        }
    }

    // The background comes before windowInsetsPadding, so it fills the inset area too. Example:
    // with a 24dp top inset, the bar stays 56dp tall and the back button and logo get the lower
    // 32dp.
    val modifierWithHeight = modifierWithElevation
        .fillMaxWidth()
        .height(obdarioAppBarHeight)
        .then(modifierForBackground)
        .windowInsetsPadding(windowInsets)
        .padding(horizontal = AppBarContentHorizontalPadding)

    Box(
        modifier = modifierWithHeight,
        contentAlignment = Alignment.TopStart,
    ) {
        // The 4dp horizontal padding is subtracted so the leading gap ends 16dp from the bar's
        // edge (4 + 12).
        if (onBackButtonClick == null) {
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(ComposeDimens.dp16 - AppBarContentHorizontalPadding)
            )
        } else {
            // This slot ends 72dp from the edge (4dp padding + 68dp width), and the button fills
            // its height.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .width(72.dp - AppBarContentHorizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ObdarioBackButton(
                    contentDescription = stringResource(id = R.string.text_accessibility_back_button),
                    onBackButtonClick = onBackButtonClick,
                    modifier = Modifier.fillMaxHeight(),
                    tint = iconTint
                )
            }
        }
        // The Box stacks its children, so the logo stays at the bar's centre whether or not the
        // back button is shown.
        if (showLogo) {
            Icon(
                painter = painterResource(id = R.drawable.ic_obdario_emblem),
                contentDescription = "Obdario",
                modifier = Modifier.align(Alignment.Center),
                tint = iconTint
            )
        }
    }
}
