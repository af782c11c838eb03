package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static like the V2 local: replacing the value recomposes everything below it. The lambda falls
 * back to ObdarioDefaultShapesV3 when nothing is provided.
 */
val LocalObdarioShapesV3 = staticCompositionLocalOf {
    ObdarioDefaultShapesV3()
}
