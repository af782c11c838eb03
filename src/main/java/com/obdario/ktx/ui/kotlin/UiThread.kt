/*
 * Helper for running UI code that may be called from any thread.
 */
package com.obdario.ktx.ui.kotlin

import android.os.Handler
import android.os.Looper

/**
 * Runs the block on the main thread: at once when called there, else posted to it.
 */
fun runOnUiThread(block: () -> Unit) {
    // When the block is posted, it runs later, after this call has already returned.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
