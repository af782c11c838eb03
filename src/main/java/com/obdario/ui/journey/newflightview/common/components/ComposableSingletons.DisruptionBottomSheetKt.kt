/*
 * Holds a stable composable lambda that draws nothing when it runs.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
internal val `lambda-753613473`: @Composable () -> Unit = {
}
