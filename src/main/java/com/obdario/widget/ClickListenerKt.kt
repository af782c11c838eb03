/*
 * Installs a click handler that ignores repeat taps within one second.
 */
package com.obdario.widget

import android.view.View

fun View.onClick(click: (v: View) -> Unit) {
    setOnClickListener(ClickListener(clickListener = { click(it) }))
}
