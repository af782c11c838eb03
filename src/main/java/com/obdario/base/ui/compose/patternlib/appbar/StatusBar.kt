/*
 * Applies a Compose color to the hosting activity's window and picks light or dark system-bar
 * appearance from that color's luminance.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun StatusBarColor(color: Color) {
    val view = LocalView.current
    // Previews run in edit mode, where the context need not be an Activity and the cast below
    // would throw.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = color.toArgb()
            val shouldBeDark = color.isColorLight()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = shouldBeDark
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = shouldBeDark
        }
    }
}

/**
 * True when the weighted luminance is above 0.5. Example: white gives 1 - 1 = 0, which is below
 * 0.5, so true; a gray of 0.5 gives 0.5, so false.
 */
fun Color.isColorLight(): Boolean =
                // Perceived luminance of the color
                1 - (this.red * 0.299 + this.green * 0.587 + this.blue * 0.114) < 0.5
