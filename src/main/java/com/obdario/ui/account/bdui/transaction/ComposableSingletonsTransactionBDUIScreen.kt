/*
 * Holds a shared Compose lambda that adds a 24dp vertical gap inside a lazy list item.
 */
package com.obdario.ui.account.bdui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens

internal val transactionSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(ComposeDimens.dp24)
}
