/*
 * Previews InfoLink with two different link texts, each drawing external_link_icon with
 * ObdarioThemeV2 colors and a no-op click handler.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.runtime.Composable
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

internal object ComposableSingletonsInfoLinkKt {

    /**
     * icon comes from com.obdario.resources.R, not the app R used by the date previews.
     */
    private val infoLinkSeatPreferencesPreview: @Composable () -> Unit = {
        val colors = ObdarioThemeV2.colors
        InfoLink(
            text = "Read more about seat preferences.",
            onClick = {},
            icon = R.drawable.external_link_icon,
            colors = colors
        )
    }

    /**
     * Matches the seat preferences preview in every argument but the text, so any difference
     * between the two renders comes from text length.
     */
    private val infoLinkMealsPreview: @Composable () -> Unit = {
        val colors = ObdarioThemeV2.colors
        InfoLink(
            text = "Read more about meals on flights.",
            onClick = {},
            icon = R.drawable.external_link_icon,
            colors = colors
        )
    }
}
