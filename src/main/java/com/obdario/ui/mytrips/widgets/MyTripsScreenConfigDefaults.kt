/*
 * Holds fixed spacing values, a fallback drawable and an image height derived from screen width,
 * which the trips screen uses to size and place its card backdrop and emblem.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdario.R

object MyTripsScreenConfigDefaults {
    val topPaddingWhenNoTrips = 88.dp
    val cardPadding = 16.dp
    val fallbackImage = R.drawable.my_trips_fallback_bg
    val emblemTopPadding = 12.dp

    @Composable
    fun imageHeightAndTopPadding(): Pair<Dp, Dp> {
        val density = LocalDensity.current
        val expectedImageHeight = LocalConfiguration.current.screenWidthDp * .62 // keeping aspect ratio 800x496
        // The height scales with screen width: a 360dp screen gives 223.2dp, and the second value
        // is 54dp less, at 169.2dp.
        return expectedImageHeight.toFloat().dp to (expectedImageHeight - 54).toFloat().dp
    }
}
