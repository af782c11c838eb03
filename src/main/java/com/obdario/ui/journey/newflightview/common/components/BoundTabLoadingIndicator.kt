/*
 * Draws a loading skeleton made of a timeline on the left and three pulsing placeholder cards on
 * the right. Each card records its own y-position in a shared state map after layout.
 * BoundTimeline receives the values of that map, so on the first composition it gets an empty
 * collection, and it fills in once the cards are positioned. One animated colour is read once and
 * passed to every card, so all the cards pulse in step.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.RepeatMode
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.journey.newflightview.schedule.components.BoundTimeline

@Composable
fun BoundTabLoadingIndicator() {
    Row(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        val color by loadingColorAnimation()

        // The map is keyed by card index, so each new layout pass overwrites a card's entry
        // instead of adding one, and the map never holds more than three points.
        val lineEndPointsYCoordinates = remember { mutableStateMapOf<Int, Float>() }
        // Each recorded y is pushed down by 36dp converted to pixels at the current density; at
        // density 2.0 this is 72px, so a card whose top is at 100px is stored as 172px.
        val vSpacerHeightInPx = with(LocalDensity.current) { 24.dp.toPx() + 12.dp.toPx() }

        BoundTimeline(lineEndPointsYCoordinates.values)

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start) {
            repeat(3){ idx ->
                // Record each item's y-position so the timeline can line up with it
                LoadingItem(onPositioned = { mod -> mod.then(
                    Modifier.onGloballyPositioned { layoutCoordinates ->
                        run {
                            // positionInParent gives the card's top edge relative to the Column,
                            // so the stored points line up with the Column's own coordinate space.
                            lineEndPointsYCoordinates[idx] = layoutCoordinates.positionInParent().y + vSpacerHeightInPx
                        }
                    })
                }, color = color)
            }
        }

    }
}

/**
 * The caller's modifier is applied before background and padding, so the position it reports is
 * the outer top edge of the card. It holds a full-width bar and a half-width bar, each 24dp tall
 * and 4dp apart.
 */
@Composable
private fun LoadingItem(onPositioned: (Modifier) -> Modifier, color: Color) {
    Column(modifier = onPositioned(Modifier
        .fillMaxWidth())
        .background(ObdarioThemeV3.colors.surfacePrimary)
        .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(color = color))

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.5f)
                .height(24.dp)
                .background(color = color))
    }
}

/**
 * Fades from backgroundPrimary to surfacePrimary over 1000ms and then back, because of the Reverse
 * repeat mode, so one full pulse takes 2000ms and never stops. It returns State so that callers
 * read the colour with a by delegate.
 */
@Composable
fun loadingColorAnimation(): State<Color> {
    val infiniteTransition = rememberInfiniteTransition("LoadingTransition")
    return infiniteTransition.animateColor(
        initialValue = ObdarioThemeV3.colors.backgroundPrimary,
        targetValue = ObdarioThemeV3.colors.surfacePrimary,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "LoadingColorAnimation"
    )
}
