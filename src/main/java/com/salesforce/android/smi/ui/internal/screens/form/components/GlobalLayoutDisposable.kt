/*
 * Compose effect cleanup that unregisters a global-layout listener from a ViewTreeObserver when
 * the effect leaves composition or restarts.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutDisposable(
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the listener stops layout callbacks from reaching a composable that has been
        // disposed.
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
