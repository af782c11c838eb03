/*
 * When the owning effect is disposed, this reports 1.0 scrolled with a zero toolbar content size
 * to the callback.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.IntSize

class ScrollCallbackDisposable(private val scrollCallback: (scrolledPercentage: Float, toolbarContentSize: IntSize) -> Unit) : DisposableEffectResult {
    override fun dispose() {
        scrollCallback.invoke(1.0f, IntSize.Zero)
    }
}
