package com.obdario.ui.journey.newflightview.extras.components.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * Without a provider each read builds a fresh state that never animates, so shimmer stays at the
 * initial color.
 */
internal val LocalShimmerState = compositionLocalOf { ObdarioShimmerState() }

/**
 * A composable that provides a shimmer state to its content.
 * This allows multiple shimmer-enabled components to share the same animation state,
 * ensuring they animate in sync.
 *
 * @param isLoading Whether the shimmer animation should be active.
 * @param content The content to display.
 */
@Composable
internal fun ObdarioShimmerProvider(
    isLoading: Boolean,
    content: @Composable () -> Unit
) {
    val shimmerState = remember { ObdarioShimmerState() }
    val scope = rememberCoroutineScope()
    // Keyed on isLoading, so a change cancels the running start coroutine and runs the opposite
    // branch.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            shimmerState.startAnimation()
        } else {
            shimmerState.stopAnimation()
        }
    }
    DisposableEffect(shimmerState) {
        onDispose {
            // onDispose cannot suspend, so stopping is launched in the remembered scope.
            scope.launch {
                shimmerState.stopAnimation()
            }
        }
    }

    CompositionLocalProvider(LocalShimmerState provides shimmerState) {
        content()
    }
}
