/*
 * Supplies the default sizes, paddings, window insets, colors and scroll behavior for a collapsing
 * top app bar. The constants are plain values, while the insets, colors and scroll behavior must
 * be read inside composition because they depend on the current theme or environment.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

object CollapsingTopBarDefaults {

    val expandedTopAppBarHorizontalPadding = 16.dp
    val collapsedTopAppBarHorizontalPadding = 0.dp

    /**
     * The collapsed and expanded heights differ by 218dp (282 minus 64). The collapsed height
     * equals largeAppBarTopBarHeight, but the two are separate constants, so changing one leaves
     * the other unchanged.
     */
    val largeAppBarCollapsedHeight = 64.dp
    val largeAppBarExpandedHeight = 282.dp

    /** Default height of the app bar at the top of the scaffold */
    val largeAppBarTopBarHeight: Dp = 64.dp

    /** Default window insets to be used for app bars of the scaffold */
    val windowInsets: WindowInsets
        /**
         * Only the horizontal and top sides of the system bar insets are kept, so any bottom bar
         * inset is not applied.
         */
        @Composable
        get() = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    /** Default colors used by app bars of the scaffold */
    @Composable
    fun appBarColors(): CollapsingTopAppBarColors = CollapsingTopAppBarColors(
        containerColor = ObdarioThemeV3.colors.backgroundContrast,
        scrolledContainerColor = ObdarioThemeV3.colors.backgroundContrast,
        navigationIconContentColor = ObdarioThemeV3.colors.surfacePrimary,
        titleContentColor = ObdarioThemeV3.colors.textReversed,
        actionIconContentColor = ObdarioThemeV3.colors.textReversed,
    )

    /**
     * By default, canScroll always returns true, and the decay spec is remembered for the current
     * composition.
     */
    @Composable
    fun enterAlwaysScrollBehavior(
        state: CollapsingTopAppBarState = rememberTopAppBarState(),
        canScroll: () -> Boolean = { true },
        animationSpec: AnimationSpec<Float> = spring(stiffness = 400f),
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
    ): CollapsingTopAppBarScrollBehavior {
        // A new behavior object is built on every call and is not remembered here. The
        // animationSpec argument becomes the snap spec and the decay spec becomes the fling spec.
        return CollapsingEnterAlwaysScrollBehavior(
            state = state,
            snapAnimationSpec = animationSpec,
            flingAnimationSpec = decayAnimationSpec,
            canScroll = canScroll
        )
    }
}
