/*
 * Draws a two-ring spinner: a larger outer 270-degree arc and a smaller inner 180-degree arc,
 * centered on top of each other. One infinite transition drives both rotation angles over the same
 * durationMillis. The outer angle runs 0 to 360 and the inner runs 360 to 0, so the rings turn in
 * opposite directions at a constant speed and each completes a turn at the same moment. Both arc
 * colors come from the theme's chat feed branding.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun AnimatedProgressIndicator(
    durationMillis: Int = 2500,
) {
    // Both angle animations are created from this single transition, so they start together and
    // stay in step.
    val infiniteTransition = rememberInfiniteTransition(
        label = "PROGRESS_INDICATOR_ANIMATION"
    )

    val chatFeedBranding = MaterialTheme.branding.chatFeed

    // With Restart, the jump from 360 back to 0 lands on the same visual angle, so the loop shows
    // no seam. At the default 2500 ms the arc turns 144 degrees per second.
    val outerRotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            // Linear easing because we want constant speed
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "PROGRESS_INDICATOR_ANIMATION"
    )

    // Runs from 360 down to 0, so the inner arc turns counterclockwise at the same rate as the
    // outer one.
    val innerRotationAngle by infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            // Linear easing because we want constant speed
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "PROGRESS_INDICATOR_ANIMATION"
    )

    // The wrap-content Box takes the size of the 32 dp canvas, and centering places the 20 dp
    // canvas inside it, so both arcs share one center.
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
        // The 270-degree sweep leaves a 90-degree gap, which makes the rotation visible.
        Canvas(
            Modifier
                .size(SMIDimens.Icon.dp32)
                .padding(SMIDimens.Padding.dp2),
            onDraw = {
                drawArc(
                    color = chatFeedBranding.progressIndicatorIconOuter,
                    startAngle = outerRotationAngle,
                    sweepAngle = 270f,
                    useCenter = false,
                    style = Stroke(width = 8f, cap = StrokeCap.Square)
                )
            })

        Canvas(
            Modifier
                .size(SMIDimens.Icon.dp20)
                .padding(SMIDimens.Padding.dp2),
            onDraw = {
                drawArc(
                    color = chatFeedBranding.progressIndicatorIconInner,
                    startAngle = innerRotationAngle,
                    sweepAngle = 180f,
                    useCenter = false,
                    style = Stroke(width = 8f, cap = StrokeCap.Square)
                )
            })
    }
}
