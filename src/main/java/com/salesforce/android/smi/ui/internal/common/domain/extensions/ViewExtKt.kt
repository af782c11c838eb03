package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.view.View
import android.view.Window

import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Returns null and changes nothing when the parent is not a DialogWindowProvider. The default
 * dimAmount of 1f fully dims behind the dialog.
 */
fun View.hideSystemUI(dimAmount: Float = 1f): WindowInsetsControllerCompat? = toggleSystemUI(isVisible = false, dimAmount = dimAmount)

/**
 * An extension function on a [View] that determines the [DialogWindowProvider] based on its parent
 * and adjusts the systemBars visibility, as well as setting the dimAmount on the [Window]
 * @param isVisible a [Boolean] that determines if the system bars are visible
 * @param dimAmount a [Float] which to set the dimAmount
 */
private fun View.toggleSystemUI(
    isVisible: Boolean,
    dimAmount: Float
): WindowInsetsControllerCompat? {
    // The dim amount and bar visibility are only set when a dialog window is found.
    return getDialogWindowProvider()?.window?.let { window ->
        window.setDimAmount(dimAmount)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            val systemBarBehavior = if (isVisible) {
                show(WindowInsetsCompat.Type.statusBars())
                show(WindowInsetsCompat.Type.navigationBars())
                WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            } else {
                hide(WindowInsetsCompat.Type.statusBars())
                hide(WindowInsetsCompat.Type.navigationBars())
                // Hidden bars can be brought back for a moment by a swipe, then hide again.
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            this.systemBarsBehavior = systemBarBehavior
        }
    }
}

/**
 * A function that returns the [DialogWindowProvider] from the current parent
 */
fun View.getDialogWindowProvider(): DialogWindowProvider? = parent as? DialogWindowProvider
