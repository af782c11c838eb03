/*
 * Builds the Avios balance loading placeholder. aviosBalanceLoadingBox draws
 * AviosBalanceLoadingContent on the primary background, and aviosBalanceShimmer passes that box to
 * ObdarioShimmerProvider with true.
 */
package com.obdario.ui.journey.newflightview.extras.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.journey.newflightview.extras.components.shimmer.ObdarioShimmerProvider

/**
 * Uses the same full-size, top-start layout as the ancillary loading box, but adds no padding
 * around the content.
 */
private val aviosBalanceLoadingBox: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ObdarioThemeV3.colors.backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // AviosBalanceLoadingContent
        AviosBalanceLoadingContent()
    }
}

private val aviosBalanceShimmer: @Composable () -> Unit = {
    // ObdarioShimmerProvider
    ObdarioShimmerProvider(
        true,
        aviosBalanceLoadingBox
    )
}
