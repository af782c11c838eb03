package com.obdario.ui.journey.newflightview.extras.components.shimmer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Data class representing a shimmer animation.
 * Allows consumers to configure the initial color, target color, and shape of the shimmer effect.
 *
 * @property initialColor The initial color of the shimmer.
 * @property targetColor The target color of the shimmer.
 * @property shape The shape of the element to which the shimmer is applied. This determines the outline used to draw the shimmer effect.
 */
internal data class ObdarioShimmer internal constructor(
    val initialColor: Color,
    val targetColor: Color,
    val shape: Shape,
)
