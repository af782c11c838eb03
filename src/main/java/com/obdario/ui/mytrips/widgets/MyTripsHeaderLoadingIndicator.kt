/*
 * Draws a skeleton placeholder for the trips header while data loads: a contrast band with the
 * emblem at the top, then a rounded card holding two groups of bars separated by a divider. A
 * single infinitely repeating color animation is created once in the outer Box, and its current
 * value is passed to both bar groups, so every bar pulses in step. The card's top offset comes
 * from MyTripsScreenConfigDefaults, which places the card below the emblem.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.resources.R

@Composable
fun MyTripsHeaderLoadingIndicator() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(ObdarioThemeV3.colors.surfaceContrast)
            .padding(start = 16.dp, end = 16.dp, bottom = 40.dp)
    ) {
        // The animation is created once here, and its value is read separately for each item
        // below, so both items share one timeline. Reading .value inside the Column content makes
        // that content recompose as the color changes.
        val color = loadingItemColorAnimation()

        Icon(
            painter = painterResource(R.drawable.ic_obdario_emblem),
            contentDescription = "Obdario",
            tint = ObdarioThemeV3.colors.textReversed,
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 12.dp),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MyTripsScreenConfigDefaults.imageHeightAndTopPadding().second)
                .background(
                    ObdarioThemeV3.colors.surfacePrimary,
                    shape = ObdarioThemeV3.shapes.roundedCornerMedium
                )
        ) {
            FirstLoadingItem(color = color.value)
            Divider()
            SecondLoadingItem(color = color.value)
        }
    }
}

@Composable
private fun FirstLoadingItem(
    color: Color
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(ObdarioThemeV3.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // A full-width bar followed by a 60% bar gives a two-line title silhouette.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .background(
                    color,
                    ObdarioThemeV3.shapes.roundedCornerSmall
                )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.60f)
                .height(38.dp)
                .background(
                    color,
                    ObdarioThemeV3.shapes.roundedCornerSmall
                )
        )
    }
}

@Composable
private fun SecondLoadingItem(
    color: Color
) {
    // This group takes 45% of the card width, and its bars take 100% and 80% of what remains after
    // padding. For example, a 328dp card gives a 147.6dp column, a 115.6dp inner width, and a
    // second bar of about 92.5dp.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxWidth(fraction = 0.45f)
            .background(ObdarioThemeV3.colors.surfacePrimary, ObdarioThemeV3.shapes.roundedCornerSmall)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(color, ObdarioThemeV3.shapes.roundedCornerSmall)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.80f)
                .height(24.dp)
                .background(color, ObdarioThemeV3.shapes.roundedCornerSmall)
        )
    }
}

// Placeholder color pulsing back and forth between the background and disabled colors.
@Composable
private fun loadingItemColorAnimation(): State<Color> {
    // The transition is remembered, so it keeps running across recompositions instead of
    // restarting.
    val infiniteTransition = rememberInfiniteTransition("LoadingItemTransition")
    // With RepeatMode.Reverse, each 1000ms leg runs from backgroundPrimary to surfaceDisabled and
    // then back, so one full pulse takes 2 seconds and has no hard jump.
    return infiniteTransition.animateColor(
        initialValue = ObdarioThemeV3.colors.backgroundPrimary,
        targetValue = ObdarioThemeV3.colors.surfaceDisabled,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "LoadingItemColorAnimation"
    )
}
