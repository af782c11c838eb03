/*
 * Defines a closed set of info box colour schemes. Each scheme pairs a background with a tint, and
 * both are read from the ObdarioThemeV3 palette while composing.
 */
package com.obdario.base.ui.compose.patternlib.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

sealed class InfoBoxStyle {
    /**
     * Colours resolve only inside composition, since they read the current ObdarioThemeV3 palette.
     */
    @get:Composable
    abstract val backgroundColor: Color

    /**
     * The tint follows the same rule as the background and is read from the same palette.
     */
    @get:Composable
    abstract val tintColor: Color

    /**
     * The subclasses are plain classes, not objects, so two separate Default() instances are
     * unequal, which also makes models holding them unequal.
     */
    class Default : InfoBoxStyle() {
        override val backgroundColor: Color
            @Composable get() = ObdarioThemeV3.colors.surfaceInfo

        override val tintColor: Color
            @Composable get() = ObdarioThemeV3.colors.textPrimary
    }

    /**
     * ErrorDark and Heather share the reversed text tint and differ only in background.
     */
    class ErrorDark : InfoBoxStyle() {
        override val backgroundColor: Color
            @Composable get() = ObdarioThemeV3.colors.borderErrorActive

        override val tintColor: Color
            @Composable get() = ObdarioThemeV3.colors.textReversed
    }

    class Heather : InfoBoxStyle() {
        override val backgroundColor: Color
            @Composable get() = ObdarioThemeV3.colors.surfaceCta

        override val tintColor: Color
            @Composable get() = ObdarioThemeV3.colors.textReversed
    }
}
