/*
 * Builds both checkbox color sets from the current ObdarioThemeV2 palette, so they must be called
 * during composition and follow theme changes. In both sets the unchecked box is transparent,
 * leaving only the border, which has the same color as the checked box.
 */
package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

object ObdarioCheckboxDefaults {
    /**
     * For a light background: a Nordic blue box with a white check.
     */
    @Composable
    fun colors(): ObdarioCheckboxColors = with(ObdarioThemeV2.colors) {
        // Disabled parts use three separate grayscale tones for box, border and checkmark, and the
        // white check sits on the blue fill.
        ObdarioCheckboxColors(
            checkedBoxColor = primaryFirstNordicBlue900,
            uncheckedBoxColor = Color.Transparent,
            disabledBoxColor = disabledGrayscale200,
            checkedBorderColor = primaryFirstNordicBlue900,
            uncheckedBorderColor = primaryFirstNordicBlue900,
            disabledBorderColor = disabledGrayscale500,
            checkmarkColor = primarySecondWhite,
            disabledCheckmarkColor = disabledGrayscale600,
        )
    }

    /**
     * For a Nordic blue background: a white box with a Nordic blue check.
     */
    @Composable
    fun nordicBlueColors(): ObdarioCheckboxColors = with(ObdarioThemeV2.colors) {
        // White takes the blue's place and the check turns blue; disabled parts use supporting
        // Nordic blue tints instead of grays.
        ObdarioCheckboxColors(
            checkedBoxColor = primarySecondWhite,
            uncheckedBoxColor = Color.Transparent,
            disabledBoxColor = supportingNordicBlue400,
            checkedBorderColor = primarySecondWhite,
            uncheckedBorderColor = primarySecondWhite,
            disabledBorderColor = supportingNordicBlue300,
            checkmarkColor = primaryFirstNordicBlue900,
            disabledCheckmarkColor = supportingNordicBlue100,
        )
    }
}
