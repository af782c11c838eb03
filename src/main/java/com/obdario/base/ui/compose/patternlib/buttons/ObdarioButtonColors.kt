/*
 * Supplies Material ButtonColors for ObdarioButton by choosing between an enabled and a disabled
 * color for the background and the content. Each choice is wrapped in rememberUpdatedState, so the
 * returned State follows the latest enabled value across recompositions. The two optional stroke
 * colors are only stored here, and neither interface method reads them. equals, hashCode and
 * toString are written by hand over all six colors.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Recommended [ButtonColors] implementation for use with [ObdarioButton].
 * All parameters are optional except the ones involved in a Button background + text interaction
 *
 */
class ObdarioButtonColors(
    val backgroundColor: Color,
    val contentColor: Color,
    private val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
    val strokeColor: Color? = null,
    val strokeColorDisabled: Color? = null) : ButtonColors {

    /**
     * disabledBackgroundColor is private, so callers reach it only through this method with
     * enabled set to false.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)

    /**
     * Checks identity first, then every color in constructor order. A null stroke color equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObdarioButtonColors) return false
        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeColorDisabled != other.strokeColorDisabled) return false
        return true
    }

    /**
     * Mixes the hashes in constructor order with factor 31 and uses 0 for a null stroke, which
     * keeps equal instances hashing alike.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + (strokeColorDisabled?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the private disabledBackgroundColor too, so the output shows all six colors.
     */
    override fun toString(): String {
        return "ObdarioButtonColors(backgroundColor=$backgroundColor, contentColor=$contentColor, disabledBackgroundColor=$disabledBackgroundColor, disabledContentColor=$disabledContentColor, strokeColor=$strokeColor, strokeColorDisabled=$strokeColorDisabled)"
    }
}
