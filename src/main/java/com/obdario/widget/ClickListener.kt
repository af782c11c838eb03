/*
 * Wraps a click callback so that taps arriving within blockInterval milliseconds of the last
 * accepted tap are dropped.
 */
package com.obdario.widget

import android.os.SystemClock
import android.view.View

class ClickListener(private var blockInterval: Int = 1000, private val clickListener: (v: View) -> Unit) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if(SystemClock.elapsedRealtime() - lastTimeClicked < blockInterval)
            return
        // Only accepted taps restart the blocking window.
        lastTimeClicked = SystemClock.elapsedRealtime()
        clickListener(v)
    }

}
