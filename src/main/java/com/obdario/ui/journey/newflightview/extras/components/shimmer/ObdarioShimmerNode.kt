/*
 * Paints the shimmer by filling the element's shape outline with a color blended between the two
 * shimmer colors by the shared animation progress.
 */
package com.obdario.ui.journey.newflightview.extras.components.shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Density

internal class ObdarioShimmerNode(
    var shimmer: ObdarioShimmer,
    var shimmerState: ObdarioShimmerState
) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        // Reading the animated value inside draw makes the node redraw as progress changes; at 0.5
        // the color sits halfway between both colors.
        val progress = shimmerState.progress.value

        val shimmerColor = lerp(
            shimmer.initialColor,
            shimmer.targetColor,
            progress
        )
        drawOutline(
            outline = shimmer.shape.createOutline(size, layoutDirection, Density(density)),
            color = shimmerColor
        )
    }
}
