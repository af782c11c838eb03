package com.obdario.ui.common.widgets

import android.os.SystemClock
import android.view.View

class DebounceClickListener(private var blockInterval: Int = 1000,
                            private val clickListener: (View) -> Unit) : View.OnClickListener {

    private var lastTimeClicked = 0L
    override fun onClick(view: View) {
        // Clicks within blockInterval milliseconds of the last accepted click are dropped.
        // elapsedRealtime is used because it is not affected by changes to the wall clock. The
        // first click always passes because lastTimeClicked starts at 0.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < blockInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        clickListener.invoke(view)
    }
}

/**
 * Sets a click listener that drops repeated clicks within a second of the last accepted one.
 */
infix fun View.setDebounceClickListener(onClick: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(clickListener = onClick))
}
