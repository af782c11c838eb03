/*
 * Draws a drawable and spins it without end as a loading indicator. An infinite transition drives
 * a rotation angle from 0 to 360 degrees each second, and the image's graphics layer reads that
 * angle every frame. Callers can swap the drawable, tint it with colorFilter and size it through
 * modifier.
 */
package com.obdario.base.ui.compose.patternlib.progress

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.resources.R

@Composable
fun ObdarioCircularProgressIndicator(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int =
        R.drawable.ic_progress_indicator,
    colorFilter: ColorFilter? = null,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite rotation")
    // Linear easing keeps the speed constant, and 360 and 0 degrees look the same, so each restart
    // shows no jump.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec =
        infiniteRepeatable(
            tween(durationMillis = 1000, easing = LinearEasing),
        ),
        label = "Rotation animation",
    )
    
    // Reading rotation inside the graphicsLayer block means each frame redraws the layer without
    // recomposing or re-laying out the image.
    ImageWrapper(
        resId = resId,
        modifier = modifier.graphicsLayer { rotationZ = rotation },
        colorFilter = colorFilter,
        contentDescription = "Loading indicator"
    )
}
