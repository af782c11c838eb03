/*
 * Calls doOnScroll with isScrolling directly on each composition, without an effect wrapper.
 */
package com.obdario.base.ui.compose.patternlib.common

import androidx.compose.runtime.Composable

@Composable
fun ScrollingConnection (
    isScrolling: Boolean,
    doOnScroll: (isScrolling: Boolean) -> Unit
) {
    doOnScroll(isScrolling)
}
