package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * Holds one shared color set for every switch, so all switches using the same palette read the
 * same instance.
 */
object ObdarioSwitchDefaults {
    private var defaultSwitchColorsCached: ObdarioSwitchColors? = null
    private var defaultSwitchColorsCachedFor: ObdarioDefaultColors? = null

    /**
     * Colors for all the different [ObdarioSwitch] backgrounds and icon states.
     */
    @Composable
    fun colors(): ObdarioSwitchColors {
        val obdarioColors = ObdarioThemeV2.colors
        return getDefaultSwitchColors(obdarioColors)
    }

    /**
     * Builds the colors from the given palette and caches them; later calls return that
     * cached set while the same palette is passed, and rebuild it when the palette changes.
     */
    private fun getDefaultSwitchColors(defaultColors: ObdarioDefaultColors): ObdarioSwitchColors {
        val storedColors = defaultSwitchColorsCached
        if (storedColors == null || defaultSwitchColorsCachedFor != defaultColors) {
            val currentColors = ObdarioSwitchColors(
                uncheckedThumbColor = defaultColors.primarySecondWhite,
                checkedThumbColor = defaultColors.primaryFirstNordicBlue900,
                disabledUncheckedThumbColor = defaultColors.primarySecondWhite,
                disabledCheckedThumbColor = defaultColors.disabledGrayscale600,
                uncheckedTrackColor = defaultColors.primarySecondWhite,
                checkedTrackColor = defaultColors.disabledGrayscale200,
                disabledUncheckedTrackColor = defaultColors.primarySecondWhite,
                disabledCheckedTrackColor = defaultColors.disabledGrayscale200
            )
            defaultSwitchColorsCached = currentColors
            defaultSwitchColorsCachedFor = defaultColors
            return currentColors
        }
        return storedColors
    }

    internal val thumbDiameter = ComposeDimens.dp24
    internal val switchHeight = ComposeDimens.dp32
    internal val switchWidth = ComposeDimens.dp64
    /**
     * Centres the thumb vertically: (32dp - 24dp) / 2 = 4dp of space above and below it.
     */
    internal val thumbPadding = (switchHeight - thumbDiameter) / 2
    internal val snapAnimationSpec = SnapSpec<Float>()
    /**
     * 100 ms tween for the thumb's movement; the snap spec moves it with no animation.
     */
    internal val tweenAnimationSpec = TweenSpec<Float>(durationMillis = 100)
}
