/*
 * Holds one shared composable lambda that draws nothing when invoked.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCloseTopBarKt {
    internal val closeTopBarLambda: @Composable () -> Unit = {}
}
