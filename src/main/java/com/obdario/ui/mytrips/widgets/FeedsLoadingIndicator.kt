/*
 * Draws a loading skeleton of two identical blocks, each a short title bar above a card holding
 * two bars, with the bars pulsing in color. The top-level composable starts two infinite color
 * animations once and passes their current values down, so every block pulses in the same phase.
 * The private helpers only lay out shapes in the colors they are given.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ColorPrimitives
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun FeedsLoadingIndicator() {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both animations start here, above the blocks, so the blocks share one pulse instead of
        // each running its own transition.
        val loadingTitleColor = loadingTitleColorAnimation()
        val loadingItemColor = loadingItemColorAnimation()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Reading .value inside the Column content makes that scope recompose on every
            // animation frame.
            LoadingBlock(titleColor = loadingTitleColor.value, itemColor = loadingItemColor.value)
            LoadingBlock(titleColor = loadingTitleColor.value, itemColor = loadingItemColor.value)
        }
    }
}

@Composable
private fun LoadingBlock(titleColor: Color, itemColor: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        LoadingItemTitle(titleColor)
        LoadingItem(itemColor)
    }
}

@Composable
private fun LoadingItemTitle(color: Color) {
    // The 0.4 fraction applies to the column's width after its 16dp start padding.
    Box(
        modifier = Modifier.fillMaxWidth(0.4f)
            .height(24.dp)
            .background(color, shape = ObdarioThemeV3.shapes.roundedCornerSmall)
    )
}

@Composable
private fun LoadingItem(color: Color) {
    // The card's surface color stays fixed and only its inner bars take the animated color. The
    // card is 100dp tall: 24dp vertical padding on each side, two 24dp bars and a 4dp gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ObdarioThemeV3.colors.surfacePrimary, shape = ObdarioThemeV3.shapes.roundedCornerSmall)
            .padding(horizontal = 16.dp, vertical = 24.dp),

        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(24.dp).background(color, shape = ObdarioThemeV3.shapes.roundedCornerSmall))
        // The half-width second bar makes the two lines end unevenly.
        Box(modifier = Modifier.fillMaxWidth(0.5f).height(24.dp).background(color, shape = ObdarioThemeV3.shapes.roundedCornerSmall))
    }
}

@Composable
private fun loadingTitleColorAnimation(): State<Color> {
    val infiniteTransition = rememberInfiniteTransition(label = "LoadingTitleTransition")
    // Goes from Grayscale300 to surfaceDisabled in 1000ms and, with Reverse, back again, so one
    // full pulse takes 2000ms and repeats while in composition.
    return infiniteTransition.animateColor(
        initialValue = ColorPrimitives.Grayscale300,
        targetValue = ObdarioThemeV3.colors.surfaceDisabled,
        animationSpec = infiniteRepeatable(animation = tween(1000), repeatMode = RepeatMode.Reverse),
        label = "LoadingTitleColorAnimation"
    )
}

@Composable
private fun loadingItemColorAnimation(): State<Color> {
    val infiniteTransition = rememberInfiniteTransition(label = "LoadingItemTransition")
    // Same timing as the title animation but starting from backgroundPrimary, so both colors reach
    // surfaceDisabled together.
    return infiniteTransition.animateColor(
        initialValue = ObdarioThemeV3.colors.backgroundPrimary,
        targetValue = ObdarioThemeV3.colors.surfaceDisabled,
        animationSpec = infiniteRepeatable(animation = tween(1000), repeatMode = RepeatMode.Reverse),
        label = "LoadingItemColorAnimation"
    )
}
