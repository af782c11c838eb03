/*
 * Stores one lazy-list item body for the my-trips screen: a full-width column on the theme's
 * white-grey surface holding only a 32 dp vertical spacer, which gives a blank grey gap of that
 * height in the list.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Suppress("ktlint")
object `ComposableSingletons$MyTripsScreenKt` {

  internal val `lambda$1164402613`: @Composable LazyItemScope.() -> Unit = {
    Column(modifier =
        Modifier.background(ObdarioThemeV2.colors.surfaceWhiteGrey).fillMaxWidth()) {
      VerticalSpacer(32.dp)
    }
  }
}
