package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the thumb and track colors used in a switch in its enabled and checked states.
 */
@Immutable
class ObdarioSwitchColors internal constructor(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val disabledCheckedThumbColor: Color,
    private val disabledCheckedTrackColor: Color,
    private val disabledUncheckedThumbColor: Color,
    private val disabledUncheckedTrackColor: Color,
) {

    /**
     * Represents the track color for this switch, depending on [enabled] and [checked].
     *
     * @param enabled whether the component is enabled or disabled
     * @param checked whether the component is checked or unchecked
     */
    fun getTrackColor(enabled: Boolean, checked: Boolean): Color {
        // There are four cases in total, one for each combination of enabled and checked; disabled
        // always takes priority over checked.
        return if (enabled) {
            if (checked) checkedTrackColor else uncheckedTrackColor
        } else {
            if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor
        }
    }
     /**
     * Represents the thumb color for this switch, depending on [enabled] and [checked].
     *
     * @param enabled whether the component is enabled or disabled
     * @param checked whether the component is checked or unchecked
     */
    fun getThumbColor(enabled: Boolean, checked: Boolean): Color {
        // The thumb colour is chosen the same way as the track colour, across the same four cases.
        return if (enabled) {
            if (checked) checkedThumbColor else uncheckedThumbColor
        } else {
            if (checked) disabledCheckedThumbColor else disabledUncheckedThumbColor
        }
    }

    /**
     * Equality compares all eight colours, so two instances built from the same values count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut for the same instance, which returns before any colour
        // is compared.
        if (this === other) return true
        // Any other type, or null, is never equal to this class.
        if (other !is ObdarioSwitchColors) return false

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (disabledCheckedThumbColor != other.disabledCheckedThumbColor) return false
        if (disabledCheckedTrackColor != other.disabledCheckedTrackColor) return false
        if (disabledUncheckedThumbColor != other.disabledUncheckedThumbColor) return false
        if (disabledUncheckedTrackColor != other.disabledUncheckedTrackColor) return false

        return true
    }

    /**
     * The hash combines all eight colours with the multiplier 31, so instances that are equal
     * always hash the same.
     */
    override fun hashCode(): Int {
        // The order of fields here follows the order in the constructor; reordering changes the
        // hash values but not whether equal objects agree.
        var result = checkedThumbColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        result = 31 * result + disabledCheckedThumbColor.hashCode()
        result = 31 * result + disabledCheckedTrackColor.hashCode()
        result = 31 * result + disabledUncheckedThumbColor.hashCode()
        result = 31 * result + disabledUncheckedTrackColor.hashCode()
        return result
    }

    /**
     * The output lists every colour by field name, which makes instances readable when they are
     * logged.
     */
    override fun toString(): String {
        return "ObdarioSwitchColors(" +
                "checkedThumbColor=$checkedThumbColor, " +
                "checkedTrackColor=$checkedTrackColor, " +
                "uncheckedThumbColor=$uncheckedThumbColor, " +
                "uncheckedTrackColor=$uncheckedTrackColor, " +
                "disabledCheckedThumbColor=$disabledCheckedThumbColor, " +
                "disabledCheckedTrackColor=$disabledCheckedTrackColor, " +
                "disabledUncheckedThumbColor=$disabledUncheckedThumbColor, " +
                "disabledUncheckedTrackColor=$disabledUncheckedTrackColor" +
                ")"
    }
}
