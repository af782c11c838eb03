/*
 * Holds one animation that sweeps progress from 0 to 1 and back; a provider starts and stops it,
 * and shimmer nodes read its progress while drawing.
 */
package com.obdario.ui.journey.newflightview.extras.components.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

import com.obdario.logger.Log

// Shared animation progress used by all shimmer nodes under the same provider.
internal class ObdarioShimmerState {
    val progress = Animatable(0f)
    /**
     * Keeps a second start call from running a parallel animation while one is active.
     */
    private var isAnimating = false

    suspend fun startAnimation() {
        if (isAnimating) return
        isAnimating = true
        // Never completes on its own: each 1000 ms leg reverses direction, so progress runs 0 to
        // 1, then 1 to 0.
        progress.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
                repeatMode = RepeatMode.Reverse
            )
        )
    }

    suspend fun stopAnimation() {
        isAnimating = false
        try {
            // Stopping leaves progress at its current value rather than resetting it to 0.
            progress.stop()
        } catch (exception: Exception) {
            Log.e(exception.message ?: "Error stopping shimmer animation")
        }
    }
}
