// Stand-in for DynamicToasts (com.pranavpandey.android:dynamic-toasts), which no registry serves:
// a toast whose text and background take the given colours.
package com.pranavpandey.android.dynamic.toasts

import android.content.Context
import android.widget.TextView
import android.widget.Toast

object DynamicToast {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun make(context: Context, text: CharSequence, tintColor: Int, backgroundColor: Int, duration: Int): Toast {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context).apply {
            this.text = text
            setTextColor(tintColor)
            setBackgroundColor(backgroundColor)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return Toast(context).apply {
            this.duration = duration
            this.view = view
        }
    }
}
