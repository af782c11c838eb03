package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * Contains the colors to be used in the fallback message dialog.
 *
 * @property containerColor The background color of the modal dialog.
 * @property contentColor The color of the text in the modal dialog.
 * @property leaveButtonColors The colors of the dialog's confirmation button.
 */
class FallbackMessageColors(
    val containerColor: Color,
    val contentColor: Color,
    val leaveButtonColors: ButtonColors,
) {
    /**
     * Equality compares all three colour properties, so two instances built from the same branding
     * count as equal and can be skipped as unchanged inputs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FallbackMessageColors) return false

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        return leaveButtonColors == other.leaveButtonColors
    }

    /**
     * Combines the same three properties that equals compares, with multiplier 31, so equal
     * instances always hash equally.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + leaveButtonColors.hashCode()
        return result
    }

    override fun toString(): String {
        return "FallbackMessageColors(containerColor=$containerColor, " +
            "contentColor=$contentColor, leaveButtonColors=$leaveButtonColors)"
    }
}
