package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * [shimmerBackground] is a modifier extension that applies a shimmer effect to the background of a composable.
 *
 * @param color The base color of the shimmer effect.
 * @param shape The shape of the background. Default is [RoundedCornerShape] with a radius of 16dp.
 * @param gradientScale The scale for the gradient colors.
 * @param repeatMode The repeat mode for the shimmer animation. Default is [RepeatMode.Restart].
 * @param shimmerWidth The width of the shimmer effect. Default is 500.
 * @param shimmerAngle The angle of the shimmer effect. Default is 45.
 * @param durationMillis Duration of the animation in milliseconds. Default is 1000.
 * @return A [Modifier] that applies the shimmer effect to the background of a composable.
 */
internal fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp16),
    gradientScale: List<Float> = listOf(1f, 0.5f, 0.3f, 0.5f, 1f),
    repeatMode: RepeatMode = RepeatMode.Restart,
    shimmerWidth: Int = 500,
    shimmerAngle: Float = 45f,
    durationMillis: Int = 1000,
): Modifier = composed {
    // The infinite transition is remembered inside composed, so each element that uses this
    // modifier runs its own shimmer clock.
    val shimmerAnimation = rememberInfiniteTransition(label = "ShimmerEffectAnimation")
    // The target value is durationMillis + shimmerWidth, so the highlight starts fully off the
    // left edge and ends fully past it. With the defaults it runs from 0 to 1500 px in 1000 ms.
    val shimmerAnimationState = shimmerAnimation.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + shimmerWidth).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
                delayMillis = 0,
            ),
            repeatMode = repeatMode,
        ),
        label = "ShimmerEffectAnimation",
    )

    // The gradient spans shimmerWidth px, from value - shimmerWidth to value, so its start is
    // negative at first. The end y of shimmerAngle is a pixel offset, not degrees, so 45 tilts the
    // band by 45 px across its width.
    background(
        Brush.linearGradient(
            colors = gradientScale.map { color.copy(alpha = it) },
            start = Offset(shimmerAnimationState.value - shimmerWidth, 0f),
            end = Offset(shimmerAnimationState.value, shimmerAngle),
        ),
        shape,
    )
}
