/*
 * Holds one fixed composable lambda that draws an arrow icon.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

object ComposableSingletonsFlightTransferItineraryItemKt {
    /**
     * The argument is ignored, so each call draws the same icon; a null content description marks
     * it as decorative, and it gets 8dp horizontal padding and the theme's primary text tint.
     */
    internal val transferArrowLambda: @Composable() (Any?) -> Unit = { it: Any? ->
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 8.dp),
            tint = ObdarioThemeV3.colors.textPrimary
        )
    }
}
