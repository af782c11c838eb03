/*
 * Resolves a checkbox's colors from its enabled and checked flags. Each getter wraps its choice in
 * rememberUpdatedState, so the returned State keeps one identity across recompositions while its
 * value follows the latest flags. The internal constructor keeps creation inside the module, where
 * ObdarioCheckboxDefaults builds the sets.
 */
package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The box, border and checkmark colors of a checkbox; disabled takes priority over checked.
 */
@Immutable
class ObdarioCheckboxColors internal constructor(
    private val checkedBoxColor: Color,
    private val uncheckedBoxColor: Color,
    private val disabledBoxColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val checkmarkColor: Color,
    private val disabledCheckmarkColor: Color,
) {
    /**
     * E.g. enabled false with checked true gives disabledBoxColor.
     */
    @Composable
    fun getBoxColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        if (!enabled) disabledBoxColor else if (checked) checkedBoxColor else uncheckedBoxColor
    )

    @Composable
    fun getBorderColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        if (!enabled) disabledBorderColor else if (checked) checkedBorderColor else uncheckedBorderColor
    )

    /**
     * checked plays no part here; only enabled picks the checkmark color.
     */
    @Composable
    fun getCheckmarkColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) checkmarkColor else disabledCheckmarkColor
    )
}
