package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local makes readers skip tracking, so changing the provided value recomposes the whole
 * subtree. The lambda supplies ObdarioDefaultShapes when no provider is present.
 */
val LocalObdarioShapes = staticCompositionLocalOf {
    ObdarioDefaultShapes()
}
