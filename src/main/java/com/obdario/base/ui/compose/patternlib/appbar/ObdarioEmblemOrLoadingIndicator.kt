/*
 * Shows either the app emblem or a circular progress spinner, and animates between them whenever
 * the refreshing state changes. Both children share one graphics-layer alpha driven by the scroll
 * fraction, so whichever is showing fades out as the screen scrolls. Both are tinted with the
 * given color.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.resources.R

@Composable
fun ObdarioEmblemOrLoadingIndicator(
    scrollPercentageVal: FloatState,
    color: Color,
    isRefreshing: State<Boolean>,

    modifier: Modifier = Modifier,
) {
    // Fades out twice as fast as the scroll progresses
    val alphaModifier = Modifier.graphicsLayer { alpha = 1 - (scrollPercentageVal.floatValue * 2) }
    // 15dp converted once to whole pixels, used as the emblem's starting x-offset so it slides in
    // from 15dp to the right of its final place.
    val px = LocalDensity.current.run { 15.dp.roundToPx() }

    // Switching to true grows the spinner from scale 0 while fading it in over 500 ms. Switching
    // to false slides and fades the emblem in over 1000 ms. In both cases the outgoing child gets
    // no exit animation.
    AnimatedContent(
        targetState = isRefreshing.value,

        modifier = modifier,
        transitionSpec =
        {

            if (targetState) {
                (scaleIn(animationSpec = tween(500), initialScale = 0f)
                        + fadeIn(tween(500), 0f)) togetherWith ExitTransition.None
            } else {

                (
                        slideInHorizontally(tween(1000)) { px }
                                + fadeIn(
                            tween(1000),
                            0f
                        )) togetherWith
                        ExitTransition.None
            }

        },
        contentAlignment = Alignment.Center
    ) {



        // `it` is the state this content slot was created for, not the live value, so during a
        // transition each slot keeps drawing its own child.
        if (it) {

            // Example: a scroll fraction of 0.25 gives alpha 1 - 0.5 = 0.5, and 0.5 gives 0, so
            // the 24dp spinner fades in step with the emblem.
            ObdarioCircularProgressIndicator (
                alphaModifier.size(24.dp),
                colorFilter = ColorFilter.tint(color),
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_obdario_emblem),
                contentDescription = "Obdario",
                modifier = alphaModifier,
                tint = color,
            )
        }
    }
}
