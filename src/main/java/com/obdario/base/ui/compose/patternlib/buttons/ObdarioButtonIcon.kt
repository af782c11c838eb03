/*
 * Describes an icon a button can show: either a tintable drawable resource (24dp by default) or an
 * image URL with a required size. IconPosition picks its side.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.obdario.base.ui.compose.stylelib.ComposeDimens

sealed class ObdarioButtonIcon {
    enum class IconPosition {
        START, END
    }

    /**
     * When iconColor is null, ButtonIcon draws the drawable untinted.
     */
    data class Local(
        @DrawableRes val iconResId: Int,
        val iconColor: Color? = null,
        val iconSize: Dp = ComposeDimens.dp24
    ) : ObdarioButtonIcon()

    data class Remote(
        val iconUrl: String, val iconSize: Dp
    ) : ObdarioButtonIcon()

}
