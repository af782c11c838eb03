/*
 * Stores ready-made lazy-list item bodies for the my-flights list: a blank 32 dp band and a header
 * row showing the localized section title. Each lays out a full-width column on the theme's
 * white-grey surface.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Suppress("ktlint")
object `ComposableSingletons$MyFlightsKt` {

  internal val `lambda$768737183`: @Composable LazyItemScope.() -> Unit = {
    Column(modifier =
        Modifier.background(ObdarioThemeV2.colors.surfaceWhiteGrey).fillMaxWidth()) {
      VerticalSpacer(32.dp)
    }
  }

  /**
   * Background is applied before padding, so the grey fills the whole row width while the 16 dp
   * horizontal padding only insets the content.
   */
  internal val `lambda$-1279167014`: @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier
        .background(ObdarioThemeV2.colors.surfaceWhiteGrey)
        .padding(horizontal = 16.dp)
        .fillMaxWidth()) {
      VerticalSpacer(32.dp)
      // The title sits 32 dp below the row top and 24 dp above whatever follows.
      Text(text = stringResource(R.string.my_trips_my_flights),
          color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
          style = ObdarioThemeV2.typography.heading3)
      VerticalSpacer(24.dp)
    }
  }

  private val `lambda$782276947`: @Composable () -> Unit = {
    Text(text = "My flig")
  }
}
