/*
 * Stores one lazy-list item body whose only content is the feeds loading indicator.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object `ComposableSingletons$FeedsSectionKt` {

  internal val `lambda$-405919729`: @Composable LazyItemScope.() -> Unit = {
    FeedsLoadingIndicator()
  }
}
