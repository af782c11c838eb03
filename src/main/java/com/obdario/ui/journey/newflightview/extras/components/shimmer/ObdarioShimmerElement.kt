/*
 * Bridges the shimmer modifier to its draw node: create builds a node from the shimmer and shared
 * state, and update passes changed values into the existing node.
 */
package com.obdario.ui.journey.newflightview.extras.components.shimmer

import androidx.compose.ui.node.ModifierNodeElement

internal data class ObdarioShimmerElement(
    private val shimmer: ObdarioShimmer,
    private val shimmerState: ObdarioShimmerState,
) : ModifierNodeElement<ObdarioShimmerNode>() {
    override fun create(): ObdarioShimmerNode = ObdarioShimmerNode(
        shimmer = shimmer,
        shimmerState = shimmerState
    )

    override fun update(node: ObdarioShimmerNode) {
        node.shimmerState = shimmerState
        node.shimmer = shimmer
    }
}
