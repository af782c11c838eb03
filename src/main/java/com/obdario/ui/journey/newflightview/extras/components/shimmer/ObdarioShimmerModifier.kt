package com.obdario.ui.journey.newflightview.extras.components.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A Modifier extension function that applies a shimmer effect to a composable.
 *
 * @param enabled Whether the shimmer effect is enabled. If false, the modifier will have no effect.
 * @param shimmer The [ObdarioShimmer] instance controlling the shimmer's color and shape.
 */
@Composable
internal fun Modifier.obdarioShimmer(enabled: Boolean, shimmer: ObdarioShimmer): Modifier {
    // Returning the same modifier leaves no node in the chain, so disabling removes the shimmer
    // rather than pausing it.
    if (!enabled) return this
    // Read here so all shimmers under one provider share its state and stay in sync.
    val shimmerState = LocalShimmerState.current
    return this.then(
        ObdarioShimmerElement(
            shimmer = shimmer,
            shimmerState = shimmerState
        )
    )
}
