/*
 * Holds fixed Compose dimension constants on one object: a numbered dp scale, a button width, one
 * sp text size, and named spacing steps built from that scale.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposeDimens {
    val dp0 = 0.dp
    val dp1 = 1.dp
    val dp2 = 2.dp
    val dp4 = 4.dp
    val dp6 = 6.dp
    val dp8 = 8.dp
    val dp10 = 10.dp
    val dp12 = 12.dp
    val dp14 = 14.dp
    val dp16 = 16.dp
    val dp18 = 18.dp
    val dp20 = 20.dp
    val dp22 = 22.dp
    val dp24 = 24.dp
    val dp26 = 26.dp
    private val dp30 = 30.dp
    val dp32 = 32.dp
    val dp36 = 36.dp
    val dp38 = 38.dp
    val dp40 = 40.dp
    val dp44 = 44.dp
    val dp48 = 48.dp
    val dp56 = 56.dp
    val dp60 = 60.dp
    val dp64 = 64.dp
    val dp72 = 72.dp
    val dp92 = 92.dp
    val dp96 = 96.dp
    val dp99 = 99.dp
    val dp100 = 100.dp
    private val dp120 = 120.dp
    private val dp144 = 144.dp
    val dp160 = 160.dp
    val dp168 = 168.dp
    private val dp200 = 200.dp
    val dp240 = 240.dp
    val dp300 = 300.dp
    val dp350 = 350.dp

    val defaultButtonWidth = 280.dp

    val sp32 = 32.sp

    /**
     * Each named step reuses a scale entry rather than its own literal, so changing dp16, for
     * example, also changes medium.
     */
    val noPadding = dp0
    val xxSmall = dp2
    val xSmall = dp4
    val small = dp8
    val medium = dp16
    val xMedium = dp24
    val large = dp32
    val xLarge = dp48
    private val xxLarge = dp64
}
